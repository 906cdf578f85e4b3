/*
 * Retrofit endpoint that asks the OpenID Connect token URL of the gymapp realm for a token,
 * sending the fields form-encoded.
 */
package velrato.android.networking.api.auth

import velrato.android.networking.api.response.KeyCloakTokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthV3ApiClient {

    /**
     * Retrofit leaves a null scope or client_secret out of the form. Callers read the status from
     * the Response.
     */
    @FormUrlEncoded
    @POST("auth/realms/gymapp/protocol/openid-connect/token")
    suspend fun getToken(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("scope") scope: String?,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("client_secret") clientSecret: String?
    ): Response<KeyCloakTokenResponse>
}
