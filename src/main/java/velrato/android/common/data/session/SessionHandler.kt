package velrato.android.common.data.session

/**
 * A SessionHandler is responsible for authenticating the session.
 */
interface SessionHandler {
    /**
     * The return type is unrestricted, so each caller must know what its handler returns.
     */
    suspend fun handle(): Any?
}
