package velrato.android.virtuagym.presentation.screen.training.summary.view

import velrato.android.ui.activity.presentation.widget.cyvovan.WorkoutCompletedView
import velrato.android.virtuagym.pro.huxsport.R

class TrainingSummaryActivityInitListenerClosure(val activity: TrainingSummaryActivity) : WorkoutCompletedView.Listener {

    /**
     * Opens the become-pro screen with the split-data message whenever the completed-workout
     * widget reports a trigger.
     */
    override fun onTriggered() {
        activity.navigator.openBecomePro(R.string.become_pro_split_data)
    }

    /** The fitpoints logo on the summary explains how fitpoints are earned. */
    override fun onLeaderboardLogoClicked() {
        activity.navigator.openFitpointsExplanation()
    }

    /** The fitpoints promotion's action opens the activity list to pick an activity from. */
    override fun onDiscoverActivitiesButtonClicked() {
        activity.navigator.openActivityCollectionHistory()
    }
}
