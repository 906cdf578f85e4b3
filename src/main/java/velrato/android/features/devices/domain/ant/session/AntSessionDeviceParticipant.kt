package velrato.android.features.devices.domain.ant.session

import velrato.android.coaching.domain.model.clubmemberdevice.ClubMemberDevice
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.OpenConnectionMessage
import velrato.android.features.heartrate.domain.model.HeartRate

/**
 * Tracks one device in an ANT session, starting ACTIVE.
 */
class AntSessionDeviceParticipant(
    val deviceId: String,
    val clubMemberDevice: ClubMemberDevice?,
    val openConnectionMessage: OpenConnectionMessage,
    var status: Status = Status.ACTIVE,
) {

    enum class Status {
        ACTIVE,
        DISCONNECTED,
        DISCONNECTED_REMOVED,
    }

    val heartRates: MutableList<HeartRate> = ArrayList()

    /**
     * Time in millis of the last reading from this device; null until the first reading.
     */
    var lastSeenTime: Long? = null

    /**
     * True while the device is sending readings (status ACTIVE).
     */
    val isActive: Boolean
        get() = status == Status.ACTIVE

    /**
     * Set once at construction: true when there is no club member device or it has no userId.
     */
    val isUnlinked = clubMemberDevice?.userId == null
}
