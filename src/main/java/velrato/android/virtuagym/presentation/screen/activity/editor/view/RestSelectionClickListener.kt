package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.view.View
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/** Handles clicks in the rest selection bottom sheet, chosen by [action]. */
class RestSelectionClickListener(
    private val fragment: ActivityRestSelectionBottomSheetFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Round up to the next multiple of 5 seconds, at most 600.
                fragment.restSeconds = min(600, 5 * floor((fragment.restSeconds + 5) / 5f).toInt())
                fragment.binding.timer.text = fragment.formatRestTime()
            }
            1 -> {
                // Round down to the previous multiple of 5 seconds, at least 0.
                fragment.restSeconds = max(0, 5 * ceil((fragment.restSeconds - 5) / 5f).toInt())
                fragment.binding.timer.text = fragment.formatRestTime()
            }
            // Both of the last two actions pass the current seconds; they differ only in which
            // listener method is called.
            2 -> fragment.listener?.onRestTimeChanged(fragment.restSeconds)
            else -> fragment.listener?.onApplyToAllChanged(fragment.restSeconds)
        }
    }
}
