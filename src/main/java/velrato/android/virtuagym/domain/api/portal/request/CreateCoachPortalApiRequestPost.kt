/*
 * Builds a V1 POST that creates a coach portal and sends the given body as its JSON payload. The
 * path is "portal/create" with a type query parameter appended through Uri.Builder, which encodes
 * the value.
 */
package velrato.android.virtuagym.domain.api.portal.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPost
import velrato.android.virtuagym.domain.api.portal.requestbody.CreateCoachPortalRequestBody
import org.json.JSONObject

/**
 * Request to create a coach portal.
 */
class CreateCoachPortalApiRequestPost(
    val requestBody: CreateCoachPortalRequestBody,
) : ApiRequestPost() {
    /**
     * Recomputed on every access, always yielding "portal/create?type=freemium_coaching".
     */
    override val path: String
        get() = Uri.parse("portal/create")
            .buildUpon()
            .appendQueryParameter(
                "type",
                "freemium_coaching",
            )
            .build()
            .toString()

    override val version: ApiRequest.Version = ApiRequest.Version.V1

    override val jsonRequestBody: JSONObject
        get() = requestBody
}
