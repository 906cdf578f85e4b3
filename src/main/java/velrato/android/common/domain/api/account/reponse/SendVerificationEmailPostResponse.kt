/*
 * Holds a reply made of a required integer status code and a required status message.
 */
package velrato.android.common.domain.api.account.reponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendVerificationEmailPostResponse(
    var statuscode: Int,
    var statusmessage: String
)
