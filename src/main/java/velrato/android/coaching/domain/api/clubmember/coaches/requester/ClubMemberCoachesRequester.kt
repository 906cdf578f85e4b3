/*
 * Wraps the club-member coach calls of CoachApiClient: assigning a coach, listing the assigned
 * coach ids and removing an assignment. Each call is run inside withContext(Dispatchers.IO), so
 * the network work runs on the IO dispatcher rather than the caller's. The list call reduces each
 * ClubMemberCoachesJsonModel to its coach id.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.requester

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.clubmember.coaches.jsonmodel.ClubMemberCoachesJsonModel
import velrato.android.coaching.domain.api.clubmember.coaches.requestbody.ClubMemberCoachesAssignRequestBody
import velrato.android.common.data.Mapper
import velrato.android.common.extensions.mapResponseList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ClubMemberCoachesRequester @Inject constructor() {
    /**
     * Filled by field injection after construction; calling any method before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiClient: CoachApiClient

    suspend fun assignCoachToMember(clubId: Long, clubMemberId: Long, coachId: Long): Response<Unit> {
        return withContext(Dispatchers.IO) {
            // The coach id travels in the request body, while the club and member ids are passed
            // as separate arguments.
            apiClient.clubMemberApiClient.assignCoachToMember(
                clubId,
                clubMemberId,
                ClubMemberCoachesAssignRequestBody(coach_member_id = coachId)
            )
        }
    }

    suspend fun getAssignedCoaches(clubId: Long, clubMemberId: Long): ArrayList<Long> {
        return withContext(Dispatchers.IO) {
            // Both mapper methods reduce each entry to its coach_member_id, so
            // [{"coach_member_id":7},{"coach_member_id":9}] becomes [7, 9].
            val map = object : Mapper.JsonModelMapper<ClubMemberCoachesJsonModel, Long> {
                override fun fromJsonModel(jsonModel: ClubMemberCoachesJsonModel): Long {
                    return jsonModel.coach_member_id
                }

                override fun fromJsonModels(jsonModels: List<ClubMemberCoachesJsonModel>): List<Long> {
                    return jsonModels
                        .map { it.coach_member_id }
                }
            }
            val response = apiClient.clubMemberApiClient.getCoaches(
                clubId,
                clubMemberId
            )
            // Copied into an ArrayList because the method's return type requires that concrete
            // type.
            ArrayList(
                response.mapResponseList(
                    map
                )
            )
        }
    }

    suspend fun unassignMemberFromCoach(clubId: Long, clubMemberId: Long, coachMemberId: Long): Response<Unit>? {
        return withContext(Dispatchers.IO) {
            apiClient.clubMemberApiClient.unassignMemberFromCoach(
                clubId,
                clubMemberId,
                coachMemberId
            )
        }
    }
}
