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
    var deviceStatus: Status = Status.ACTIVE,
) {

    enum class Status {
        ACTIVE,
        DISCONNECTED,
        DISCONNECTED_REMOVED,
    }

    val heartRates: MutableList<HeartRate> = ArrayList()

    var lastTimestamp: Long? = null

    /**
     * Set once at construction: true when there is no club member device or it has no userId.
     */
    val isUnlinked = clubMemberDevice?.userId == null
}
