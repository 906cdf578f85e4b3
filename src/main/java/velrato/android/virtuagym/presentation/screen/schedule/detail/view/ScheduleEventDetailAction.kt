/*
 * Turns an integer action code into work on the event detail screen and returns the result as Any.
 * Codes 0 and 2 start the event and yield Unit. Code 1 reads clubFeatures and returns a preference
 * flag. Any other code starts heart rate recording and yields Unit.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.gps_tracking.service.GpsTrackingSessionService

class ScheduleEventDetailAction(private val activity: ScheduleEventDetailActivity, private val action: Int) : () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> {
                activity.presenter.startEvent()
                Unit
            }
            1 -> {
                // Fails when clubFeatures was not injected yet
                activity.clubFeatures
                // This Boolean is the only result that isn't Unit. For example, action 1 returns
                // the flag as Any, while 0, 2 or 7 return Unit.
                VelratoAppBase.prefs.getBoolean("enable_waiting_list_in_flexible_schedule")
            }

            2 -> {
                activity.presenter.startEvent()
                Unit
            }
            else -> {
                with(activity.presenter) {
                    // The UI changes come first: the current heart rate and the cancel state on
                    // the secondary button.
                    view.showHeartRate(heartRateSessionState().hrValue)
                    view.displayCancel(view.buttonBinding.secondaryButton, true)

                    // One timestamp goes to both the heart rate recording and the GPS recording,
                    // so they share a start time.
                    val timestampRecordingStarted = Timestamp.Factory.now()
                    // Each !! throws if the interactor or its activity is null, before recording
                    // is activated.
                    BluetoothDeviceHeartRateSessionService.activateRecording(scheduleEventHeartRateSessionRetrieveInteractor!!.activity!!, timestampRecordingStarted)
                    startHeartRateTimer()

                    onRecordingStarted()

                    // Start a GPS tracking session, if we have location permissions
                    if (permissionChecker!!.hasLocationPermission()) {
                        GpsTrackingSessionService.activateRecording(context, timestampRecordingStarted)
                    }
                    // Analytics is tracked only after recording has started, tagged with content
                    // type class.
                    with(AnalyticsParameterBuilder()) {
                        addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "class")
                        analyticsInteractor.trackActionWithBuilder(
                            AnalyticsEvent.ACTION_HEART_RATE_STARTED,
                            this
                        )

                    }
                }
                Unit
            }
        }
    }
}
