/*
 * Adds an access token to every outgoing OkHttp request, either as a Bearer Authorization header
 * or as an access_token query parameter, depending on useAuthHeader. The token comes from the vg
 * OAuth interactor when that interactor reports its tokens enabled. Otherwise the stored v3 token
 * is used, and a refreshed one replaces it first when it is missing or fails validation. A null
 * result from either source becomes an empty string.
 */
package velrato.android.common.data.api.auth.v3

import android.content.Context
import velrato.android.networking.factory.interceptor.AccessTokenValidator
import velrato.android.vg_oauth.domain.networking.VgOauthAccessTokenInteractor
import okhttp3.Interceptor
import okhttp3.Response

class AccessTokenV3Interceptor(
    private val tokenRefreshInteractor: AccessTokenV3RefreshInteractor,
    context: Context,
    debugMode: Boolean,
    private val useAuthHeader: Boolean
) : Interceptor {

    private val vgOauthInteractor = VgOauthAccessTokenInteractor.getInstance(context, debugMode)

    override fun intercept(chain: Interceptor.Chain): Response {
        val storedToken = tokenRefreshInteractor.getStoredToken()
        val useVgTokens = vgOauthInteractor.accessTokenEnabled()
        // The branches are checked in order, so the vg token wins even when a valid stored token
        // exists.
        val token = when {
            useVgTokens -> vgOauthInteractor.getAccessToken()
            storedToken == null -> tokenRefreshInteractor.refreshToken()
            !AccessTokenValidator.isAccessTokenValid(storedToken) -> tokenRefreshInteractor.refreshToken()
            else -> storedToken
        } ?: ""

        val request = chain.request()
        val builder = request.newBuilder()

        if (useAuthHeader) {
            // OkHttp's header() replaces any Authorization header the request already carries.
            builder.header("Authorization", "Bearer $token")
        } else {
            // The token is added as a query parameter alongside any existing ones.
            val urlWithAuthParam = request.url.newBuilder()
                .addEncodedQueryParameter("access_token", token)
                .build()
            builder.url(urlWithAuthParam)
        }

        return chain.proceed(builder.build())
    }
}
