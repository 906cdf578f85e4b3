/*
 * Describes the version 1 POST that connects a user to a club member. It sends a prebuilt
 * connect-user body, whose contents are assembled and encrypted when that body object is
 * constructed.
 */
package velrato.android.common.domain.api.clubmember.request

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPost
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberConnectUserJsonRequestBody
import org.json.JSONObject

class ClubMemberConnectUserApiRequestPost(
        private val clubId: Long,
        private val requestBody: ClubMemberConnectUserJsonRequestBody
) : ApiRequestPost() {

    override val version: ApiRequest.Version
        get() = ApiRequest.Version.V1

    override val path: String
        get() {
            // For clubId 42 this yields club/42/member/activate_user.
            return String.format("club/%s/member/activate_user", clubId)
        }

    override val jsonRequestBody: JSONObject
        get() {
            return requestBody
        }
}
