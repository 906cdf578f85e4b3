package velrato.android.networking.factory

/**
 * Gives the stored v2 access token that the interceptor puts on each request.
 */
interface AuthTokenV2Interactor {
    fun getAccessToken(): String
}
