/*
 * Wraps a caller-supplied JSON object as the body of a V1 PUT to "qr_code". Each getter returns
 * either a fixed value or the stored body, so the request keeps no other state.
 */
package velrato.android.virtuagym.domain.api.qrcode.request

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPut
import org.json.JSONObject

/**
 * PUT request to the "qr_code" endpoint with the given body.
 */
class QrCodeApiRequestPut(private val requestBody: JSONObject) : ApiRequestPut() {
    override val jsonRequestBody: JSONObject
        get() {
            return requestBody
        }

    override val path: String
        get() {
            return "qr_code"
        }

    override val version: ApiRequest.Version
        get() {
            return ApiRequest.Version.V1
        }
}
