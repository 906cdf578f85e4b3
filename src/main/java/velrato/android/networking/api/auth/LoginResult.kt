/*
 * Holds the access token and optional refresh token read from login JSON.
 */
package velrato.android.networking.api.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResult(
        var accessToken: String,
        var refreshToken: String?)
