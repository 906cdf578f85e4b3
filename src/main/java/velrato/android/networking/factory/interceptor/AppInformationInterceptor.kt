package velrato.android.networking.factory.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import velrato.android.networking.api.auth.IAppInformationProvider

/**
 * Tells the web API which app, version, device and installation sends each request, as headers.
 * A value the app doesn't know is left out.
 */
class AppInformationInterceptor(private val appInformationProvider: IAppInformationProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val information = appInformationProvider.getAppInformation()
        val builder = chain.request().newBuilder()
        listOf(
            "X-App-Version" to information.appVersion,
            "X-App-Id" to information.appId,
            "X-App-Phone-Model" to information.appPhoneModel,
            "X-App-OS-Version" to information.appOSVersion,
            "X-App-Install-Id" to information.appInstallId,
        ).forEach { (name, value) ->
            if (!value.isNullOrEmpty()) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
