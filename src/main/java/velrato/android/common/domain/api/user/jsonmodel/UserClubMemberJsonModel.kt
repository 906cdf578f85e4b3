/*
 * Mutable Moshi model for one club membership, read and written by
 * UserClubMemberJsonModelJsonAdapter; numbers start at 0 and strings at null, which is what a key
 * missing from the JSON leaves.
 */
package velrato.android.common.domain.api.user.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class UserClubMemberJsonModel : JsonModel {
    @Json(name = "club_id")
    var clubId = 0L

    @Json(name = "super_club_id")
    var superClubId = 0L

    @Json(name = "member_id")
    var memberId = 0L

    @Json(name = "external_member_id")
    var externalMemberId: String? = null

    @Json(name = "own_member_id")
    var ownMemberId: String? = null

    @Json(name = "member_pro")
    var memberPro = 0
}
