package velrato.android.networking.factory.interceptor

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import velrato.android.networking.factory.AuthTokenV2Interactor
import velrato.android.networking.factory.model.AccessTokenV2RefreshInteractor

/**
 * Answers a 401 of the v2 API: refreshes the access token (or logs in again) and repeats the
 * request once with the new token. It gives up (the 401 reaches the caller) when the refresh
 * fails, when the request was already a retry, or when the refused call was the login or the
 * refresh itself.
 */
class AccessTokenAuthenticator(
    private val interactor: AuthTokenV2Interactor,
    private val refreshInteractor: AccessTokenV2RefreshInteractor,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        val path = response.request.url.encodedPath
        if (path.endsWith("auth/refresh") || path.endsWith("auth/login")) return null

        val usedToken = response.request.header("Authorization")?.removePrefix("Bearer ")
        val newToken = synchronized(this) {
            val storedToken = interactor.getAccessToken()
            // Another call may have refreshed the token meanwhile: then that one is tried first.
            if (storedToken != AccessTokenValidator.NO_TOKEN && storedToken != usedToken) {
                storedToken
            } else {
                refreshInteractor.refreshAccessToken()
            }
        } ?: return null

        return response.request.newBuilder().header("Authorization", "Bearer $newToken").build()
    }
}
