package velrato.android.features.heartrate.domain.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.devices.ExternalConnection

/**
 * Represents the state/session of a single heart rate recording
 */
data class HeartRateSessionState(
    val bluetoothSessionState: BluetoothSessionState = BluetoothSessionState.INITIAL,
    val websocketSessionState: WebsocketConnectionState = WebsocketConnectionState.INITIAL,
    val device: ExternalConnection? = null,
    val hrValue: Int = 0,
    val recordedHeartRate: List<HeartRate> = emptyList(),
    val timestampRecordingStarted: Timestamp? = null,
    val zoneId: String = "",
    val contentType: Content? = null,
    val userId: Int? = null,
    val userMaxHr: Int? = null,
    val clubId: Int? = null,
) {

    /**
     * True when heart rate values were recorded or a recording is in progress
     */
    fun hasStartedRecording(): Boolean {
        // Also true while recording with no samples yet, so callers can treat a session as started
        // before any value arrives.
        return recordedHeartRate.isNotEmpty() || bluetoothSessionState == BluetoothSessionState.ACTIVE_RECORDING
    }

    class Content(val type: Type, val contentId: String?) {

        enum class Type(val key: String) {
            CLASS("class"),
            TRAINING_SESSION("training_session"),
            VIDEO_WORKOUT("video_workout"),
            /**
             * The key here is "open_workout" even though the constant name ends in _GPS.
             */
            OPEN_WORKOUT_GPS("open_workout"),
            ANT_SESSION("ant_session")
        }
    }

    enum class WebsocketConnectionState {
        INITIAL,
        CONNECTING,
        ACTIVE,
        DISCONNECTED,
        FAILED,
    }

    /**
     * Represents the state of the heart rate monitoring session
     */
    enum class BluetoothSessionState {
        /**
         * Initial state when no action has been taken
         */
        INITIAL,

        /**
         * State after trying to enable bluetooth but failed
         */
        ENABLING_BLUETOOTH_FAILED,

        /**
         * User did not give permission access to bluetooth
         */
        NO_BLUETOOTH_PERMISSION,

        /**
         * User does not have an existing device needed for the session
         */
        DEVICE_NOT_FOUND,

        /**
         * Transient state when device is trying to connect
         */
        CONNECTING,

        /**
         * Connected to the device but not yet active
         */
        ACTIVATING,

        /**
         * Device is connected but user has not yet started recording
         */
        ACTIVE_PENDING_RECORD,

        /**
         * User started recording the session.
         * We capture any heart rate values from the device during this time
         */
        ACTIVE_RECORDING,

        /**
         * An active device had been disconnected and is trying to reconnect
         */
        RECONNECTING
    }
}
