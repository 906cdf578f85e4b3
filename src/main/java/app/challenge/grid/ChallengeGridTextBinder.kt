/*
 * Fills a challenge grid cell's right-hand text from an untyped value, with the mode deciding how
 * obj is read. Mode 0 takes an Int formatted into a start label, mode 1 an Int count of days left,
 * and any other mode a ready-made String. Every branch makes the divider and text visible before
 * setting the text.
 */
package app.challenge.grid

import velrato.android.common.extensions.setVisible
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeViewHolder
import velrato.android.virtuagym.pro.huxsport.R

class ChallengeGridTextBinder(val holder: ChallengeViewHolder, val mode: Int)
    : Function1<Any?, Unit> {

    /**
     * obj is cast unchecked, so a value of the wrong type for the mode throws ClassCastException.
     */
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                val startTime = holder.challengeTimeFormatter.formatDayLabel(obj as Int)
                val binding = holder.binding
                binding.divider.setVisible()
                binding.textRight.setVisible()
                binding.textRight.text = holder.itemView.resources.getString(R.string.starts_on_x, startTime)
            }
            1 -> {
                val daysLeft = obj as Int
                val binding = holder.binding
                binding.divider.setVisible()
                binding.textRight.setVisible()
                // daysLeft both selects the plural form and fills the format argument, so 1 yields
                // the singular wording with 1.
                binding.textRight.text =
                    holder.itemView.resources.getQuantityString(R.plurals.x_days_left, daysLeft, daysLeft)
            }
            else -> {
                val text = obj as String
                val binding = holder.binding
                binding.divider.setVisible()
                binding.textRight.setVisible()
                binding.textRight.text = text
            }
        }
    }
}
