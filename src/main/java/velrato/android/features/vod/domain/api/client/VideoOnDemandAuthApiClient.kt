/*
 * Retrofit interface whose getToken posts its four arguments as form fields to connect/token,
 * relative to the base URL, and returns the raw Response so callers can check success.
 */
package velrato.android.features.vod.domain.api.client

import velrato.android.networking.api.response.KeyCloakTokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VideoOnDemandAuthApiClient {

    @FormUrlEncoded
    @POST("connect/token")
    suspend fun getToken(
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Response<KeyCloakTokenResponse>

}
