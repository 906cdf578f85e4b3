/*
 * Mirrors the Bluetooth heart rate session on the player view by collecting the shared session
 * state flow: a reconnecting state shows the value as reconnecting, active recording shows it, and
 * any other state hides it. The first active recording emission sets the presenter's isPaused flag
 * and launches the heart rate timer closure on the presenter's scope, so later active emissions
 * only refresh the shown value.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActivityPlayerControlsPresenterSubscribeToHeartRateSessionChangesClosure(private val presenter: ActivityPlayerControlsPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        with(presenter) {

            // collect suspends invoke for as long as the flow keeps emitting; the scope parameter
            // is not used.
            BluetoothDeviceHeartRateSessionService.sessionState.collect {
                val sessionState = it.bluetoothSessionState
                val hrValue = it.hrValue

                if (sessionState == HeartRateSessionState.BluetoothSessionState.RECONNECTING) {
                    view.showReconnectingHeartRate(hrValue)
                } else if (sessionState == HeartRateSessionState.BluetoothSessionState.ACTIVE_RECORDING) {
                    view.showHeartRate(hrValue)
                    // While isPaused stays true, further active recording emissions do not launch
                    // another timer.
                    if (!isPaused) {
                        isPaused = true
                        coroutineScope.launch {
                            ActivityPlayerControlsPresenterUpdateHeartRateTimerClosure(presenter)(this)
                        }
                    }

                } else {
                    view.hideHeartRate()
                }
            }
            }
    }
}
