package velrato.android.common.data.api.auth.v3

/**
 * Implementations may block the calling thread in refreshToken, because the interceptor calls it
 * synchronously.
 */
interface AccessTokenV3RefreshInteractor {
    /**
     * Retrieves the user's currently stored access token.
     *
     * @return String when an item was stored and could be retrieved; existence is not guaranteed.
     */
    fun getStoredToken(): String?

    /**
     * Requests a new access token from the authentication service and stores it.
     *
     * @return the new access token, or null when none could be obtained.
     */
    fun refreshToken(): String?
}
