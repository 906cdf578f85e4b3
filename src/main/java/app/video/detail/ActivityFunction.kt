/*
 * Bundles three behaviors of the video workout detail screen behind one no-argument function,
 * selected by an action code. Code 0 reads the screen's flow config from its launch intent. Code 1
 * starts a heart-rate session, adds GPS recording when permitted, and logs the start. Any other
 * code starts services only when a heart-rate device is connected, and otherwise asks the user to
 * connect one. Only code 0 returns a meaningful value; the other branches return Unit.
 */
package app.video.detail

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.vod.presentation.screen.detail.presenter.VideoWorkoutDetailPresenter
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.gps_tracking.service.GpsTrackingSessionService

/**
 * Implementing () -> Any lets an instance be passed wherever a plain no-argument lambda is
 * expected.
 */
class ActivityFunction(
    val activity: VideoWorkoutDetailActivity,
    val action: Int
) : () -> Any {

    override operator fun invoke(): Any {
        return when (action) {
            0 -> {
                // If the extra is absent or of another type, the cast throws.
                activity.intent.getSerializableExtra("extra_flow_data") as VideoWorkoutDetailActivity.Config
            }

            1 -> {
                activity.presenter.run {
                    // The shown value comes from heart-rate state held on the presenter's
                    // companion, so it is shared across presenters rather than kept per instance.
                    view.showHeartRate(VideoWorkoutDetailPresenter.heartRateSessionState.hrValue)
                    view.displayCancel(view.binding.toolbar)
                    updateHeartRateTimer()
                    // One timestamp is taken and given to both recording services, so the
                    // heart-rate and GPS sessions start at the same instant.
                    val startDateTime = Timestamp.Factory.now()
                    BluetoothDeviceHeartRateSessionService.Companion.activateRecording(
                        this.activity,
                        startDateTime
                    )
                    // GPS recording starts only with location permission, while heart-rate
                    // recording runs either way.
                    if (permissionChecker.hasLocationPermission()) {
                        GpsTrackingSessionService.Companion.activateRecording(this.activity, startDateTime)
                    }
                    val builder = AnalyticsParameterBuilder()
                    builder.addParameter(
                        AnalyticsParameterEvent.CONTENT_TYPE,
                        "video_workout"
                    )
                    analyticsInteractor.trackActionWithBuilder(
                        AnalyticsEvent.ACTION_HEART_RATE_STARTED,
                        builder
                    )
                }
                Unit
            }

            else -> {
                activity.presenter.run {
                    // When no device is connected, nothing is started; the bottom sheet is shown
                    // instead.
                    if (bluetoothDeviceHeartRateInteractor.isAnyDeviceConnected()) {
                        startServices()
                    } else {
                        view.showDeviceConnectionBottomSheet()
                    }
                }
                Unit
            }
        }
    }
}
