/*
 * Builds the version 1 POST that asks for an invite email to be sent to one club member. The path
 * alone picks the member, and the body names only the action.
 */
package velrato.android.common.domain.api.clubmember.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPost
import org.json.JSONObject

class ClubMemberSendInviteEmailApiRequestPost(
    private val clubId: Long,
    private val memberId: Long
) : ApiRequestPost() {

    override val version: ApiRequest.Version
        get() = ApiRequest.Version.V1

    // club/$club_id/member/$member_id/invite
    override val path: String
        get() {
            val rootUrl = String.format("club/%s/member/%s", clubId, memberId)
            // With ids 5 and 9 the result is club/5/member/9/invite, one segment shorter than the
            // invite-code path.
            return Uri.parse(rootUrl).buildUpon().appendPath("invite").build().toString()
        }

    override val jsonRequestBody: JSONObject
        get() {
            val body = JSONObject()
            body.put("action", "send_invite_email")
            return body
        }
}
