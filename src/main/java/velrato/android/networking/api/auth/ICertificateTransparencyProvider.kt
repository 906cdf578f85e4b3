package velrato.android.networking.api.auth

/**
 * Tells whether the app talks to the acceptance or the test environment, whose servers are not
 * held to certificate transparency.
 */
interface ICertificateTransparencyProvider {
    fun useAcceptance(): Boolean
    fun useTest(): Boolean
}
