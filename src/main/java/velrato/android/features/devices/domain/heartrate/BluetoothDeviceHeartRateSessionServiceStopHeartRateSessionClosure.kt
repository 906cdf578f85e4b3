package velrato.android.features.devices.domain.heartrate

import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService.Companion.sessionState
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

        service.disconnectWebsocket()

        // The coroutine suspends until the disconnect listener resumes it, i.e. until the paired
        // device (GO or an open heart rate device) has been disconnected.
        suspendCoroutine<Boolean> { continuation ->
            service.bluetoothDeviceHeartRateInteractor.stopMeasuring(
                BluetoothDeviceHeartRateInteractorStopMeasuringHeartRateBondedDeviceDisconnectListenerClosure2x1(
                    continuation
                )
            )
        }

        // The job is cleared and the state reset only after the device has disconnected.
        service.sessionJob?.cancel()
        service.sessionJob = null
        sessionState.value = HeartRateSessionState()

        service.stopForeground(android.app.Service.STOP_FOREGROUND_REMOVE)
        service.stopSelf()
        // The flag is set last, after the state reset, and causes any late reading to stop the
        // session again.
        service.isMeasuring = true
    }
}
