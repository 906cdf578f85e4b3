/*
 * Status codes whose toString yields the lowercase string value; for example, TRAINING_FINISHED
 * prints training_finished, not its enum name.
 */
package velrato.android.features.devices.domain.api.heartrate.jsonmodel

enum class HeartRateStatus(val value: String) {
    DISCONNECTED("disconnected"),
    BLUETOOTH_DISCONNECTED("bluetooth_disconnected"),
    TRAINING_FINISHED("training_finished"),
    ;

    override fun toString(): String {
        return value
    }
}
