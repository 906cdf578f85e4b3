/*
 * Wraps up a workout when its playlist ends. It reads heart rate, GPS points and the recording
 * start from the two session services' current state, then either saves a new training session or
 * updates the one named in the flow config. Afterwards it stops both services and ends club
 * sharing if the websocket is active. It then returns the session guid in the result intent and
 * closes the screen.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import android.app.Activity
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.presentation.deviceconnection.SwitchedFunction1
import velrato.android.features.heartrate.domain.MaxHeartRateManager
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import kotlinx.coroutines.CoroutineScope

internal class ActivityPlayerPresenterOnWorkoutPlaylistFinishedClosure(
    private val presenter: ActivityPlayerPresenter,
    private val activities: List<velrato.android.activity_core.domain.model.activity.Activity>,
    private val activityInfos: List<ActivityInfo>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // All readings are taken once here, ahead of the stop calls further down.
        val heartRate = BluetoothDeviceHeartRateSessionService.sessionState.value.recordedHeartRate
        val gpsPoints = GpsTrackingSessionService.sessionState.value.recordedLocations
        val timestampRecordingStarted =
            BluetoothDeviceHeartRateSessionService.sessionState.value.timestampRecordingStarted

        // Without a session in the flow config a new one is saved, otherwise the existing one is updated.
        val flowSessionGuid = presenter.view.playerFlowConfig.trainingSessionGuid
        val sessionGuid = if (flowSessionGuid.isNullOrEmpty()) {
            val maxHeartRateManager = MaxHeartRateManager(presenter.userDetails)

            // If the save returns null, sessionGuid is null, and that null is what goes into the
            // result config.
            TrainingSessionInteractor.saveAsTrainingSession(
                userId = presenter.userDetails.getEffectiveUserId(),
                activityInstances = activities,
                startTimestamp = timestampRecordingStarted,
                heartRateSession = heartRate,
                maxHeartRateManager = maxHeartRateManager,
                heartRateCardioSessionInteractor = presenter.heartRateCardioSessionInteractor,
                gpsCardioSessionInteractor = presenter.gpsCardioSessionInteractor,
                gpsPath = gpsPoints
            )?.guid
        } else {
            // The existing session is updated through a callback that gets the recorded heart rate
            // and GPS points, and the flow's guid is returned unchanged.
            TrainingSessionInteractor.updateByGuid(
                flowSessionGuid,
                { SwitchedFunction1(7, heartRate, gpsPoints).invoke(it) }
            )
            flowSessionGuid
        }

        BluetoothDeviceHeartRateSessionService.stop(presenter.hostActivity)
        GpsTrackingSessionService.stopTracking(presenter.hostActivity)

        // The websocket state is read after the stop calls, and club sharing is finished only when
        // it still reads ACTIVE.
        if (BluetoothDeviceHeartRateSessionService.sessionState.value.websocketSessionState == HeartRateSessionState.WebsocketConnectionState.ACTIVE) {
            BluetoothDeviceHeartRateSessionService.finishClubShare(presenter.hostActivity)
        }

        val view = presenter.view
        // A copy of the flow config with the resulting guid, which may be null, replaces the extra
        // in the view's own intent.
        view.intent.putExtra(
            "extra_activity_player_flow_config",
            view.playerFlowConfig.copy(
                trainingSessionGuid = sessionGuid
            )
        )
        // The result is set before finish so the caller receives the updated intent.
        view.setResult(Activity.RESULT_OK, view.intent)
        view.finish()
    }
}
