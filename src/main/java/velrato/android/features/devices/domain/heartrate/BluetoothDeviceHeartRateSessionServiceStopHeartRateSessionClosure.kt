package velrato.android.features.devices.domain.heartrate

import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService.Companion.sessionState
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class BluetoothDeviceHeartRateSessionServiceStopHeartRateSessionClosure(
    private val delayDuration: Long,
    private val service: BluetoothDeviceHeartRateSessionService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The delay runs before teardown, so callers can show a final state for delayDuration
        // milliseconds.
        delay(delayDuration)

        val heartRateInteractor = service.bluetoothDeviceHeartRateInteractor
        // Each device is checked by whether it is paired; the Go stops through its own
        // controller, every other device through the open Bluetooth heart rate controller.
        // The coroutine suspends until the disconnect listener resumes it. If no known device is
        // paired, the else branch resumes it at once so the teardown below still runs.
        suspendCoroutine<Boolean> { continuation ->
            val disconnectListener =
                BluetoothDeviceHeartRateInteractorStopMeasuringHeartRateBondedDeviceDisconnectListenerClosure(
                    continuation
                )

            // Only the first connected device is shut down, checked in this order.
            when {
                // Turn off Neo Health Beat
                heartRateInteractor.zallaFenBeat.isPaired() -> {
                    heartRateInteractor.openBluetoothHeartRateController.stop(disconnectListener)
                }

                // Turn off Neo Health Pulse
                heartRateInteractor.zallaFenPulse.isPaired() -> {
                    heartRateInteractor.openBluetoothHeartRateController.stop(disconnectListener)
                }

                // Turn off Neo Health GO
                heartRateInteractor.zallaFenGo.isPaired() -> {
                    val goHeartRateController = heartRateInteractor.zallaFenGoHeartRateController
                    // The listener is set before the stop, so a disconnect that follows the
                    // stop command at once is still heard.
                    goHeartRateController.disconnectListener = disconnectListener
                    // No reconnect may follow the stop: the reconnect timer is cancelled and no
                    // new one is asked for.
                    goHeartRateController.reconnectRequested = false
                    goHeartRateController.stopReconnecting()
                    // stop() writes the stop command (StartStopHeartRateMeasuring(false)).
                    // Disconnect right away when the stop command can't be written; otherwise
                    // the GO's acknowledgement of it disconnects the GO.
                    goHeartRateController.stop()
                }

                // Turn off Polar device
                heartRateInteractor.polarDevice.isPaired() -> {
                    heartRateInteractor.openBluetoothHeartRateController.stop(disconnectListener)
                }

                // Turn off Garmin device
                heartRateInteractor.garminDevice.isPaired() -> {
                    heartRateInteractor.openBluetoothHeartRateController.stop(disconnectListener)
                }

                // Turn off MyZone device
                heartRateInteractor.myzoneDevice.isPaired() -> {
                    heartRateInteractor.openBluetoothHeartRateController.stop(disconnectListener)
                }

                // Turn off Other OHR device
                heartRateInteractor.otherOpenBluetoothDevice.isPaired() -> {
                    heartRateInteractor.openBluetoothHeartRateController.stop(disconnectListener)
                }

                else -> continuation.resume(false)
            }
        }

        // The job is cleared and the state reset only after the device has disconnected, or at
        // once when no known device is paired.
        service.sessionJob?.cancel()
        service.sessionJob = null
        sessionState.value = HeartRateSessionState()

        service.stopForeground(true)
        service.stopSelf()
        // The flag is set last, after the state reset, and causes any late reading to stop the
        // session again.
        service.isMeasuring = true
    }
}
