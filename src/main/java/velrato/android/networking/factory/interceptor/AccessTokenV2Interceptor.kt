package velrato.android.networking.factory.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import velrato.android.networking.factory.AuthTokenV2Interactor
import velrato.android.networking.factory.model.AccessTokenV2RefreshInteractor

/**
 * Puts the stored v2 access token on each request as a bearer token. When no token is stored yet
 * it gets one first through [refreshInteractor].
 */
class AccessTokenV2Interceptor(
    private val interactor: AuthTokenV2Interactor,
    private val refreshInteractor: AccessTokenV2RefreshInteractor,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var token: String? = interactor.getAccessToken()
        if (token == AccessTokenValidator.NO_TOKEN) {
            token = refreshInteractor.refreshAccessToken()
        }
        val request = chain.request()
        if (token == null || token == AccessTokenValidator.NO_TOKEN) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
