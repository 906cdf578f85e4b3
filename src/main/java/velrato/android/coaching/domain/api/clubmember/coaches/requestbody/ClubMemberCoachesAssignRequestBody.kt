/*
 * Request body that names, by member id, the coach to assign.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubMemberCoachesAssignRequestBody(
    val coach_member_id: Long
)
