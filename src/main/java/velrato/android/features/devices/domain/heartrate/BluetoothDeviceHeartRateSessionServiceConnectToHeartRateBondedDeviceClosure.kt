package velrato.android.features.devices.domain.heartrate

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.HeartRateMessage
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.HeartRateStatus
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService.Companion.sessionState
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.BluetoothSessionState
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.WebsocketConnectionState
import velrato.android.logging.Logger
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.math.floor

/**
 * Listener for one heart rate connection attempt; every callback writes its result into the shared
 * sessionState.
 */
class BluetoothDeviceHeartRateSessionServiceConnectToHeartRateBondedDeviceClosure(
    private val service: BluetoothDeviceHeartRateSessionService,
    private val continuation: AtomicReference<Continuation<Boolean>?>
) : BluetoothDeviceHeartRateInteractor.Listener {

    override fun onHeartRateReceived(heartRate: Int) {
        // Set once the session has been stopped; stop again right away
        if (service.isMeasuring) {
            service.stopSession(0L)
            return
        }

        val isRecording =
            sessionState.value.bluetoothSessionState == BluetoothSessionState.ACTIVE_RECORDING
        val shouldFirstZero = sessionState.value.recordedHeartRate.isEmpty()

        if (sessionState.value.websocketSessionState == WebsocketConnectionState.ACTIVE) {
            // The userMaxHr, userId and clubId values must already be set whenever the websocket
            // state is ACTIVE, or the !! operators throw here.
            val userMaxHr = sessionState.value.userMaxHr!!
            val rawPercentage = heartRate.toFloat() / userMaxHr.toFloat() * 100
            // Rounded down, so 150 bpm with a max of 190 is 78.9 and gives 78 percent.
            val percentage = floor(rawPercentage).toInt()
            val userId = sessionState.value.userId!!
            val clubId = sessionState.value.clubId!!
            val zoneId = sessionState.value.zoneId
            val message =
                HeartRateMessage(
                        heart_rate = heartRate,
                        club_id = clubId,
                        zone_id = zoneId,
                        user_id = userId,
                        max_heart_rate_percentage = percentage
                    )
                    .also { service.log("sendHeartRate: $it") }

            val obvadorSocketInteractor = service.obvadorSocketInteractor
            // The service's own socket state is checked as well, since the session state alone
            // does not prove the socket can send.
            if (obvadorSocketInteractor.connectionState == WebsocketConnectionState.ACTIVE) {
                obvadorSocketInteractor.heartRateSocketClient.sendHeartRate(message)
            }
        }

        // Readings are stored once recording has begun or once anything has been recorded; before
        // that, a reading only moves the state to pending.
        if (isRecording || !shouldFirstZero) {
            // Filter out all zero-values in the beginning of the recording.
            if (heartRate > 0) {
                val newRecordedHr = sessionState.value.recordedHeartRate.toMutableList()
                val hrObject = HeartRate(heartRate, Timestamp.Factory.now())
                newRecordedHr.add(hrObject)
                sessionState.value =
                    sessionState.value.copy(
                        bluetoothSessionState = BluetoothSessionState.ACTIVE_RECORDING,
                        hrValue = heartRate,
                        recordedHeartRate = newRecordedHr
                    )
            }
        } else {
            sessionState.value =
                sessionState.value.copy(
                    bluetoothSessionState = BluetoothSessionState.ACTIVE_PENDING_RECORD,
                    hrValue = heartRate
                )
        }

        service.heartRateNotificationManager.updateNotification(sessionState.value)
    }

    override fun onEnablingBluetoothFailed() {
        sessionState.value =
            sessionState.value.copy(
                bluetoothSessionState = BluetoothSessionState.ENABLING_BLUETOOTH_FAILED
            )
        // Stopping waits one second, which leaves the failed state visible before the stop closure
        // resets sessionState.
        service.stopSession(1000L)
    }

    override fun onActivating() {
        service.log("onActivating")
        sessionState.value =
            sessionState.value.copy(bluetoothSessionState = BluetoothSessionState.ACTIVATING)

        try {
            // Only the first resume of a continuation succeeds; later calls throw
            // IllegalStateException, and the catch block ignores it, so repeated activation is
            // harmless.
            continuation.get()?.resume(true)
        } catch (exception: Exception) {
        }
    }

    override fun onDeviceNotFound() {
        service.logHeartRateStateChange(
            sessionState.value.device as BluetoothDevice?,
            "Device not found"
        )
        sessionState.value =
            sessionState.value.copy(bluetoothSessionState = BluetoothSessionState.DEVICE_NOT_FOUND)
        service.stopSession(1000L)
    }

    override fun onNoBluetoothPermission() {
        sessionState.value =
            sessionState.value.copy(
                bluetoothSessionState = BluetoothSessionState.NO_BLUETOOTH_PERMISSION
            )

        // The session is not stopped here; the failure is only reported and left in the state.
        Logger.recordException(
            Exception(
                "No bluetooth permissions to start tracking heart rate. Make sure this permission is checked when starting heart rate tracking."
            )
        )
    }

    override fun onReconnecting() {
        service.sendStatus(HeartRateStatus.BLUETOOTH_DISCONNECTED)
        service.logHeartRateStateChange(
            sessionState.value.device as BluetoothDevice,
            "Reconnecting"
        )
        sessionState.value =
            sessionState.value.copy(bluetoothSessionState = BluetoothSessionState.RECONNECTING)
    }
}
