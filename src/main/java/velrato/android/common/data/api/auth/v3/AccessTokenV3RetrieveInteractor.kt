/*
 * Fetches a v3 token from the authentication service with a password grant, built from the stored
 * credentials, the scopes read from resources and a client id. The Retrofit client is created
 * lazily on the first fetch.
 */
package velrato.android.common.data.api.auth.v3

import android.content.res.Resources
import velrato.android.common.VelratoAppBase
import velrato.android.networking.api.ApiResourcesMicroservices
import velrato.android.networking.api.auth.AuthV3ApiClient
import velrato.android.networking.api.auth.UserCredentials
import velrato.android.networking.factory.OkHttpClientFactory

class AccessTokenV3RetrieveInteractor(val credentials: UserCredentials,
                                      val enabled: Boolean) {

    // The staging flag picks the authentication service's test or production host.
    private val apiClient by lazy {
        OkHttpClientFactory.createRetrofit(ApiResourcesMicroservices.getAuthBaseUrl(enabled)).create(AuthV3ApiClient::class.java)
    }

    /**
     * With cachedInteger null, clientId becomes "mobile-app-cma-1".
     */
    private val clientId: String = "mobile-app-cma-${VelratoAppBase.cachedInteger ?: 1}"

    /**
     * The !! operators make a null username or password throw a NullPointerException before any
     * request is made.
     */
    suspend fun fetchToken(resources: Resources, code: String?) = apiClient.getToken(credentials.username!!, credentials.password!!, ApiResourcesMicroservices.getScopes(resources), clientId, "password", code)
}
