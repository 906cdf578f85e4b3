/*
 * Retrofit interface for the current user's OAuth connections: one call lists them, the other
 * removes one by app.
 */
package velrato.android.features.connections.domain.api.connections.client

import velrato.android.features.connections.domain.api.connections.response.UserConnectionGetResponse

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface UserConnectionApiClient {

    @GET("v0/user/current/oauth_connections")
    suspend fun get(): Response<UserConnectionGetResponse>

    /**
     * encoded = true puts the app value into the path as given, with no escaping.
     */
    @DELETE("v0/user/current/oauth_connections/{app}")
    suspend fun delete(@Path(value = "app", encoded = true) app: String): Response<Void>
}
