/*
 * Runs one of four no-argument actions, selected by id, on the training details activity and its
 * presenter. Id 1 starts a heart rate session when a Bluetooth device is connected, and otherwise
 * shows a device connection sheet. Id 2 flags the activity to show its floating action button, and
 * id 0 reloads items. Any other id starts recording.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter

class TrainingDetailsFunctionAction(private val activity: TrainingDetailsActivity, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            1 -> {
                with(activity.presenter) {
                    // Without a connected device, the connection sheet is shown instead, with its
                    // listener rebuilt from the current view on each call.
                    if (bluetoothDeviceHeartRateInteractor.isAnyDeviceConnected()) {
                        startHeartRateSession()
                    } else {
                        val listener = TrainingDetailsActivityShowDeviceConnectionBottomSheetClosure(view)
                        val deviceConnectionSheet = view.deviceConnectionSheet
                        deviceConnectionSheet.listener = listener
                        deviceConnectionSheet.showBottomSheetFragment(view.binding.content)
                    }
                }
            }
            2 -> {
                activity.shouldShowFab = true
            }
            0 -> activity.presenter.loadItems(false)
            else -> {
                with(activity.presenter) {
                    view.showHeartRateValue(TrainingDetailsPresenter.getSessionState().hrValue)
                    view.updateToolbar(null, true)

                    // resetRecording runs before the timestamp is taken and any service is
                    // activated; heart rate and GPS recording then share that one timestamp.
                    resetRecording()

                    val timestamp = Timestamp.now()
                    BluetoothDeviceHeartRateSessionService.activateRecording(hostActivity, timestamp)

                    val trackBuilder = AnalyticsParameterBuilder()
                    trackBuilder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "training_session")
                    // The start event is tracked after heart rate recording is activated and
                    // before the location permission check, so it is sent even when GPS is
                    // skipped.
                    analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_HEART_RATE_STARTED, trackBuilder)

                    if (permissionChecker.hasLocationPermission()) {
                        GpsTrackingSessionService.activateRecording(hostActivity, timestamp)
                    }
                }
            }
        }
    }
}
