package velrato.android.networking.api.auth

/**
 * Gives the stored login of the user, which the token refresh falls back on.
 */
interface IUserCredentialsProvider {
    fun getCredentials(): UserCredentials
}
