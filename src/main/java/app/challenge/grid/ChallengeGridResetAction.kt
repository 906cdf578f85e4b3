/*
 * Stops a challenge grid cell's countdown. Mode 0 also hides the divider and right-hand text
 * first, while any other mode only stops the countdown.
 */
package app.challenge.grid

import velrato.android.common.extensions.setGone
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeViewHolder

class ChallengeGridResetAction(val holder: ChallengeViewHolder, val mode: Int)
    : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                val binding = holder.binding
                binding.divider.setGone()
                binding.textRight.setGone()
                holder.challengeTimeFormatter.stopCountdown()
            }
            else -> holder.challengeTimeFormatter.stopCountdown()
        }
    }
}
