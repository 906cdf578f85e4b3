package velrato.android.features.devices.domain.ant.session

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.OpenConnectionMessage
import velrato.android.features.heartrate.domain.model.HeartRateSessionState

import javax.inject.Inject

class AntSessionConnectionMessageFactory @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * A member's device in the coach's ANT session: sent for the member's user id, in the primary
     * club, under the session's content type; the zone is set by the caller.
     */
    fun createOpenConnectionMessage(
        userId: Int,
        fullName: String?,
        firstName: String?,
    ) = OpenConnectionMessage(
        club_id = UserDetails.clubId.toInt(),
        zone_id = "",
        user_id = userId,
        user_avatar = null,
        user_first_name = firstName ?: fullName ?: "",
        timestamp_start = Timestamp.now().toSeconds().toInt(),
        content_type = HeartRateSessionState.Content.Type.ANT_SESSION.key,
    )

    /**
     * A device that belongs to no member: sent as a guest under a negative placeholder user id,
     * named after the device.
     */
    fun createFakeGuestOpenConnectionMessage(fakeUserId: Int, deviceId: String) =
        createOpenConnectionMessage(fakeUserId, null, deviceId)

    /** A known device without a user: a guest under its stored names. */
    fun createFakeGuestOpenConnectionMessage(fakeUserId: Int, fullName: String?, firstName: String?) =
        createOpenConnectionMessage(fakeUserId, fullName, firstName)
}
