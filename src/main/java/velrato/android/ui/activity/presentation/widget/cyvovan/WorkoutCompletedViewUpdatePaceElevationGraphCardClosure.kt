/*
 * Passes graph slider events to the owning view. A drag blocks scrolling, stopping unblocks it,
 * and a reset notifies the view's listener, if one is set.
 */
package velrato.android.ui.activity.presentation.widget.cyvovan

import velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationGraphView

class WorkoutCompletedViewUpdatePaceElevationGraphCardClosure(private val view: WorkoutCompletedView) : SpeedElevationGraphView.Listener {
    override fun onSliderStart() {
        view.setScrollingBlocked(true)
    }

    override fun onSliderStop() {
        view.setScrollingBlocked(false)
    }

    override fun onSliderReset() {
        view.listener?.onTriggered()
    }
}
