package velrato.android.features.devices.domain.heartrate

import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService.Companion.sessionState
import velrato.android.features.devices.domain.model.jstyle.common.request.write.StartStopHeartRateMeasuring
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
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
        // The coroutine suspends until the disconnect listener resumes it. If no known device is
        // connected, the else branch never resumes it and the teardown below does not run.
        suspendCoroutine<Unit> { continuation ->
            val disconnectListener =
                BluetoothDeviceHeartRateInteractorStopMeasuringHeartRateBondedDeviceDisconnectListenerClosure2x1(
                    continuation
                )

            // Only the first connected device is shut down, checked in this order.
            when {
                // Turn off Neo Health Beat
                heartRateInteractor.zallaFenBeat.isConnected() -> {
                    heartRateInteractor.openBluetoothHeartRateController.start(disconnectListener)
                }

                // Turn off Neo Health Pulse
                heartRateInteractor.zallaFenPulse.isConnected() -> {
                    heartRateInteractor.openBluetoothHeartRateController.start(disconnectListener)
                }

                // Turn off Neo Health GO
                heartRateInteractor.zallaFenGo.isConnected() -> {
                    val goHeartRateController = heartRateInteractor.goHeartRateController
                    // The flag is set before reset and before the listener swap, so callbacks
                    // fired during the stop are seen as part of stopping.
                    goHeartRateController.isStopping = true
                    goHeartRateController.reset()
                    goHeartRateController.listener = disconnectListener
                    val stopMeasuring = StartStopHeartRateMeasuring(false)
                    // Disconnect right away when the stop command can't be written
                    if (!goHeartRateController.connection.write(stopMeasuring.data)) {
                        goHeartRateController.connection.disconnect(goHeartRateController.listener)
                    } else {
                        goHeartRateController.stopCommandSent = true
                    }
                }

                // Turn off Polar device
                heartRateInteractor.polarDevice.isConnected() -> {
                    heartRateInteractor.openBluetoothHeartRateController.start(disconnectListener)
                }

                // Turn off Garmin device
                heartRateInteractor.garminDevice.isConnected() -> {
                    heartRateInteractor.openBluetoothHeartRateController.start(disconnectListener)
                }

                // Turn off MyZone device
                heartRateInteractor.myzoneDevice.isConnected() -> {
                    heartRateInteractor.openBluetoothHeartRateController.start(disconnectListener)
                }

                // Turn off Other OHR device
                heartRateInteractor.otherOpenBluetoothDevice.isConnected() -> {
                    heartRateInteractor.openBluetoothHeartRateController.start(disconnectListener)
                }

                else -> Unit
            }
        }

        // The job is cleared and the state reset only after the device has disconnected.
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
