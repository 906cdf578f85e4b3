/*
 * Handles the Finish button as a coroutine block. It stops the workout, logs the completion event
 * and opens the training summary for the returned session. It then stops the tracking services and
 * finishes the hosting activity.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.content.Context
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import velrato.android.virtuagym.presentation.navigation.Navigator
import kotlinx.coroutines.CoroutineScope

/**
 * Stops the workout, opens its training summary and closes the tracking activity.
 */
internal class ActionButtonRowActionButtonRowFinishWorkoutClosure(
    private val viewModel: GpsTrackingViewModel,
    private val navigator: Navigator,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The returned session must be non-null, since its guid identifies the summary to open.
        val trainingSession = viewModel.stopWorkout()
        viewModel.trackAnalyticsEvent(AnalyticsEvent.ACTION_CARDIO_TRACKING_COMPLETED)
        navigator.openTrainingSummary(
            sessionGuid = trainingSession!!.guid,
            imageUrl = "",
            skipAnimation = false,
            hideMuscles = false,
            sourceScreen = AnalyticsScreen.CARDIO_TRACKING,
        )
        // The context passed in must be the GpsTrackerActivity; any other context fails this cast
        // after the summary is already opened.
        val activityContext = context as GpsTrackerActivity
        activityContext.stopServicesAndFinish()
    }
}
