/*
 * Holds the decoded body of the club member coaches GET call as a nullable, mutable list of coach
 * JSON models, exposed as the result of GetResponseWithListResult.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.response

import com.squareup.moshi.JsonClass

import velrato.android.coaching.domain.api.clubmember.coaches.jsonmodel.ClubMemberCoachesJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class ClubMemberCoachesGetResponse(
    override var result: List<ClubMemberCoachesJsonModel>?
) : GetResponseWithListResult<ClubMemberCoachesJsonModel>
