package velrato.android.virtuagym.presentation.screen.group.detail.model

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.socialupdate.response.UserCompactResponse
import velrato.android.common.domain.model.group.Group
import velrato.android.virtuagym.domain.db.group.GroupRepository
import javax.inject.Inject
import retrofit2.Response

/**
 * Reads a group from the device's storage and its members from the API, for the group detail
 * screen.
 */
class GroupDetailInteractor @Inject constructor() {

    @Inject
    lateinit var groupRepository: GroupRepository

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var userDetails: UserDetails

    /** The group as stored on this device, or null before it was synced. */
    suspend fun getLocalGroup(groupId: Int): Group? = groupRepository.findByRemoteId(groupId)

    /** The first page of the group's members, for the header's member list. */
    suspend fun getGroupMembers(groupId: Int): Response<UserCompactResponse> =
        retrofitApiClient.userCompactApiClient.getGroupMembers(groupId, userDetails.clubId, MEMBERS_PAGE_SIZE, 1)

    inner class Result

    companion object {
        private const val MEMBERS_PAGE_SIZE = 30
    }

}
