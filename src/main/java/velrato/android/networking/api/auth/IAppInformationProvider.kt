package velrato.android.networking.api.auth

/**
 * Gives what the app tells the web API about itself with each request.
 */
interface IAppInformationProvider {
    fun getAppInformation(): AppInformation
}
