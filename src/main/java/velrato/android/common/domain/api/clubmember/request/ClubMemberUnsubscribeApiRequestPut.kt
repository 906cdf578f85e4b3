/*
 * Builds the version 1 PUT on a single club member resource. Its body marks the member inactive,
 * which is how unsubscribing is expressed here.
 */
package velrato.android.common.domain.api.clubmember.request

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPut
import org.json.JSONObject

class ClubMemberUnsubscribeApiRequestPut(
    val clubId: Long,
    val memberId: Long
) : ApiRequestPut() {

    override val version: ApiRequest.Version
        get() = ApiRequest.Version.V1

    // club/$club_id/member/$member_id
    override val path: String
        get() = String.format("club/%s/member/%s", clubId, memberId)

    override val jsonRequestBody: JSONObject
        get() {
            val jsonParams = JSONObject()
            // Sent as the number 0, not as a boolean false.
            jsonParams.put("active", 0)

            return jsonParams
        }
}
