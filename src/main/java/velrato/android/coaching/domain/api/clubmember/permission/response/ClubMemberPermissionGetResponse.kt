/*
 * Wraps a club member permission response body: one Moshi-mapped result field holding a
 * MemberPermissionsJsonModel.
 */
package velrato.android.coaching.domain.api.clubmember.permission.response

import com.squareup.moshi.JsonClass

import velrato.android.coaching.domain.api.clubmember.permission.jsonmodel.MemberPermissionsJsonModel

@JsonClass(generateAdapter = true)
data class ClubMemberPermissionGetResponse(
        var result: MemberPermissionsJsonModel
)
