/*
 * Completes a scheduled event by reading the heart rate and GPS samples held by the session
 * services. It tracks analytics when heart rate exists, marks the event's activities done, then
 * saves the stored activity as a training session and navigates to it. The presenter's
 * scheduleEvent must be set before invocation, since it is force-unwrapped. The saved session is
 * kept on the presenter and passed on for navigation.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import velrato.android.activity_core.domain.db.activity.operation.MarkActivitiesDoneByEventId
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.heartrate.domain.MaxHeartRateManager
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import kotlinx.coroutines.CoroutineScope

internal class ScheduleEventDetailPresenterMarkEventActivityAsDoneAndGoToSummaryClosure(
    private val presenter: ScheduleEventDetailPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sessionState = BluetoothDeviceHeartRateSessionService.sessionState
        val heartRateTimeSeries = sessionState.value.recordedHeartRate
        val gpsPoints = GpsTrackingSessionService.sessionState.value.recordedLocations
        val sessionStartedAt = sessionState.value.timestampRecordingStarted
        // The completion is tracked when heart rate was recorded.
        if (heartRateTimeSeries.isNotEmpty()) {
            presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_HEART_RATE_COMPLETED, AnalyticsParameterBuilder().also {
                it.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "class")
            })
        }

        // Fails early when the activity data mapper has not been injected
        presenter.activityDataMapper
        // This runs before the lookup below, so the activity is fetched only after the marking
        // step has completed.
        MarkActivitiesDoneByEventId(listOf(presenter.scheduleEvent!!.eventId)).executeSuspend()

        val activity = presenter.activityRepository.findByEventId(presenter.userDetails.userId, presenter.scheduleEvent!!.eventId)
        // When no activity is stored for this user and event, nothing is saved and no navigation
        // happens.
        activity?.let {
            presenter.trainingSession = TrainingSessionInteractor.saveAsTrainingSession(
                presenter.userDetails.userId,
                arrayListOf(activity),
                sessionStartedAt,
                heartRateTimeSeries,
                MaxHeartRateManager(presenter.userDetails),
                presenter.heartRateCardioSessionInteractor,
                presenter.gpsCardioSessionInteractor,
                gpsPoints)
            // The session just saved is passed with false and the activity definition's male thumb
            // id, which is null when there is no definition.
            presenter.view.navigateToTrainingSession(presenter.trainingSession!!, false, presenter.scheduleEvent!!.activityDefinition?.maleThumbId)
        }
    }
}
