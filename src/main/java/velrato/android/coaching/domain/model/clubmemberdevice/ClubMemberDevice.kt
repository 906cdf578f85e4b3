package velrato.android.coaching.domain.model.clubmemberdevice

import app.clubmember.device.ClubMemberDeviceValue
import velrato.android.coaching.domain.api.clubmemberdevice.jsonmodel.CluMemberDeviceUserJsonModel
import velrato.android.coaching.domain.api.clubmemberdevice.jsonmodel.ClubMemberDeviceJsonModel

/**
 * Represents a device for a club member.
 */
data class ClubMemberDevice(val jsonModel: ClubMemberDeviceJsonModel) {

    val deviceId: String = jsonModel.device_id
    val clubId: Long = jsonModel.club_id
    val userId: Long? = jsonModel.user_id
    val firstName: String = jsonModel.firstname
    val lastName: String? = jsonModel.lastname
    // Falls back to 75 kg when the user is missing or has no positive weight
    val weight: Float = jsonModel.user?.weight?.let { if (it > 0) it else null } ?: 75f

    /**
     * Empty companion, kept so that extension functions can be declared on the type.
     */
    companion object

    /**
     * Index 0, 1 and 2 select which value of this device each lazy wraps; each is built at most
     * once, on first access.
     */
    val lazyFirst: Lazy<ClubMemberDeviceValue> = lazy { ClubMemberDeviceValue(this, 0) }
    val lazySecond: Lazy<ClubMemberDeviceValue> = lazy { ClubMemberDeviceValue(this, 1) }
    val lazyThird: Lazy<ClubMemberDeviceValue> = lazy { ClubMemberDeviceValue(this, 2) }
}
