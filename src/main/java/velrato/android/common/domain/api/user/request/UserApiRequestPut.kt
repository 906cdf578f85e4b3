/*
 * Builds a PUT request to the "user" path that carries the given body as its JSON payload.
 */
package velrato.android.common.domain.api.user.request

import android.net.Uri

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.user.requestbody.UserJsonRequestBody

open class UserApiRequestPut(private val requestBody: UserJsonRequestBody, private val sendWelcomeEmail: Boolean = true) : ApiRequestPut() {

    override val path: String
        get() {
            val url = Uri.parse("user").buildUpon()

            // With the default true the path stays "user"; false gives
            // "user?send_welcome_email=0".
            if (!sendWelcomeEmail) {
                url.appendQueryParameter("send_welcome_email", "0")
            }

            return url.build().toString()
        }

    override val jsonRequestBody: UserJsonRequestBody
        get() = requestBody
}
