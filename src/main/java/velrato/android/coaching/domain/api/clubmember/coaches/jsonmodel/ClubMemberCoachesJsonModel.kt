/*
 * Holds one entry of a club member's assigned coaches, carrying only that coach's member id.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class ClubMemberCoachesJsonModel(
    var coach_member_id: Long,
) : JsonModel
