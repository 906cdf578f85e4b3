/*
 * Login credentials serialized by Moshi; privateClubGroupId defaults to 0.
 */
package velrato.android.networking.api.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestBody(val username: String, val password: String, val privateClubGroupId: Int = 0)
