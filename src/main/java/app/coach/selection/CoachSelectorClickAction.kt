package app.coach.selection

import android.view.View
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView

/**
 * Mode 0 is the "my coach" tab and any other mode the alternative tab.
 */
class CoachSelectorClickAction(val coachSelector: MyCoachSelectorView, val mode: Int)
    : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (mode) {
            // Clicking the already selected tab does nothing, so selection changes are never
            // reported twice.
            0 -> if (!coachSelector.isMale) {
                coachSelector.isMale = true
                coachSelector.playVideo()
            }
            else -> if (coachSelector.isMale) {
                coachSelector.isMale = false
                coachSelector.playVideo()
            }
        }
    }
}
