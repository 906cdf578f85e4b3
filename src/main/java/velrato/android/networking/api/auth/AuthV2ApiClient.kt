/*
 * Retrofit endpoints for password login and for token refresh, both returning LoginResult as a
 * Call.
 */
package velrato.android.networking.api.auth

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthV2ApiClient {

    @POST("auth/login")
    fun login(@Body loginRequestBody: LoginRequestBody): Call<LoginResult>

    @POST("auth/refresh")
    fun refreshAccessToken(): Call<LoginResult>
}
