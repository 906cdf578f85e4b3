package velrato.android.vg_oauth.domain.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import velrato.android.vg_oauth.domain.api.response.RefreshResponse

/**
 * The token endpoint of the platform's OAuth server, for refreshing an access token.
 */
interface VgOauthApiClient {

    @FormUrlEncoded
    @POST("auth/realms/gymapp/protocol/openid-connect/token")
    suspend fun refreshToken(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("scope") scope: String,
    ): Response<RefreshResponse>
}
