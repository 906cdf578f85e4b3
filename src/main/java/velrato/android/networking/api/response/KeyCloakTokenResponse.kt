/*
 * An immutable token response with three required, non-null fields, read and written by
 * KeyCloakTokenResponseJsonAdapter.
 */
package velrato.android.networking.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyCloakTokenResponse(
        val access_token: String,
        val expires_in: Int,
        val token_type: String
)
