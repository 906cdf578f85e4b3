/*
 * Finishes a video workout. It reads what the heart rate and GPS sessions have recorded, marks the
 * activity done, and saves it with those recordings as a training session. It then stops the
 * services, tracks heart rate completion, updates the detail screen and opens the training
 * summary. It runs as a suspend block that reads and changes the presenter's state, including its
 * workoutFinished and isTraining flags.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.heartrate.domain.MaxHeartRateManager
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import kotlinx.coroutines.CoroutineScope

internal class VideoWorkoutDetailPresenterMarkVideoActivityAsDoneClosure(
    private val activity: Activity,
    private val presenter: VideoWorkoutDetailPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // save activity
        val heartRateSessionState = BluetoothDeviceHeartRateSessionService.sessionState
        // The heart rate records, GPS points and recording start are read here, before
        // stopServices below, so the save uses what the sessions held at this point.
        val heartRateRecords = heartRateSessionState.value.recordedHeartRate
        val gpsTrackPoints = GpsTrackingSessionService.sessionState.value.recordedLocations
        val recordingStarted = heartRateSessionState.value.timestampRecordingStarted

        // The same activity object is marked done, then updated by local id, then passed to the
        // save, so both the update and the training session see the done state.
        activity.markDone()
        presenter.activityDataMapper.updateByLocalIdAsync(activity, null)

        // The session is saved for the effective user id with this one activity, using the
        // recordings read above and a max heart rate manager built from the user's details.
        val trainingSession = TrainingSessionInteractor.saveAsTrainingSession(
            presenter.userDetails.effectiveUserId, arrayListOf(activity), recordingStarted, heartRateRecords,
            MaxHeartRateManager(presenter.userDetails), presenter.heartRateCardioSessionInteractor,
            presenter.gpsCardioSessionInteractor, gpsTrackPoints,
        )
        presenter.stopServices()
        presenter.setHeartRateServiceRunning(true)

        // track heart rate complete
        if (VideoWorkoutDetailPresenter.heartRateSessionState.hasStartedRecording()) {
            // The event is sent only when the presenter's heart rate session reports that
            // recording had started, and it is tagged with the content type video_workout.
            presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_HEART_RATE_COMPLETED, AnalyticsParameterBuilder().apply {
                addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "video_workout")
            })
        }

        // update view
        presenter.onPlayFinished()
        // These flags are set before the view updates below, so the action button, heart rate box
        // and sharing button are updated with the workout already finished.
        presenter.workoutFinished = true
        presenter.isTraining = false

        presenter.view.showTrainingCompleted()
        presenter.updateActionButton()
        presenter.videoWorkoutItem?.let {
            // The subtitle is rebuilt only when the presenter holds a video workout item;
            // otherwise the text is left as it is.
            presenter.view.binding.eighthTextView.text = presenter.buildSubtitle(it)
        }
        presenter.updateOrientationLock(false)
        presenter.updateHeartRateBox()
        presenter.updateSharingButton()

        // The summary opens for the saved session's guid, with the item's thumbnail URL or an
        // empty string when there is no item.
        presenter.trainingNavigator.openTrainingSummary(trainingSession!!.guid, presenter.videoWorkoutItem?.thumbUrl.orEmpty(),
            false, true, AnalyticsScreen.VIDEO_WORKOUT_DETAIL)
    }
}
