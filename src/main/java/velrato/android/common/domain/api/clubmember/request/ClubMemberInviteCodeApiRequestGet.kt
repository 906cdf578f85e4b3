/*
 * Builds the version 1 GET for a club member's invite code: the club and member ids form the path,
 * and two fixed segments follow.
 */
package velrato.android.common.domain.api.clubmember.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestGet

class ClubMemberInviteCodeApiRequestGet(
        val clubId: Long,
        val memberId: Long
) : ApiRequestGet() {

    override val version: ApiRequest.Version
        get() = ApiRequest.Version.V1

    // club/$club_id/member/$member_id/invite/code
    override val path: String
        get() {
            val rootUrl = String.format("club/%s/member/%s", clubId, memberId)
            // appendPath adds each segment after a slash, so ids 5 and 9 give
            // club/5/member/9/invite/code.
            return Uri.parse(rootUrl).buildUpon().appendPath("invite").appendPath("code").build().toString()
        }
}
