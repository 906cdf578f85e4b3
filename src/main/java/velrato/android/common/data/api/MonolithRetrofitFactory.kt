/*
 * Builds the Retrofit instance for the main platform API, rooted at the platform URL followed by
 * "/api/". Client setup is delegated to RetrofitFactory, which receives the injected credential,
 * act-as, certificate transparency and app information providers plus an OAuth access token
 * interceptor.
 */
package velrato.android.common.data.api

import android.content.Context

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.networking.factory.RetrofitFactory
import velrato.android.vg_oauth.domain.networking.VgOauthAccessTokenInterceptor

import javax.inject.Inject

import retrofit2.Retrofit

class MonolithRetrofitFactory @Inject constructor() {

    @Inject
    lateinit var platformUrl: PlatformUrl

    @Inject
    lateinit var userCredentialsProvider: UserCredentialsProvider

    @Inject
    lateinit var actAsOtherAccountProvider: ActAsOtherAccountProvider

    @Inject
    lateinit var certificateTransparencyProvider: CertificateTransparencyProvider

    @Inject
    lateinit var appInformationProvider: AppInformationProvider

    @Inject
    lateinit var context: Context

    fun createRetrofit(): Retrofit {
        // The flag is read on every call, unlike the cached flag in
        // MicroservicesNetworkingFactory, so the interceptor always follows the current
        // "dev.usetest" preference.
        val useTest = VelratoAppBase.getPrefs().getBoolean("dev.usetest")
        // platformUrl.url should not end with "/", otherwise the path gets a double slash.
        val baseUrl = "${platformUrl.url}/api/"
        val vgOauthAccessTokenInterceptor = VgOauthAccessTokenInterceptor.getInstance(context, useTest)

        return RetrofitFactory.createRetrofit(
            baseUrl = baseUrl,
            userCredentialsProvider = userCredentialsProvider,
            actAsOtherAccountProvider = actAsOtherAccountProvider,
            certificateTransparencyProvider = certificateTransparencyProvider,
            appInformationProvider = appInformationProvider,
            interceptor = vgOauthAccessTokenInterceptor
        )
    }
}
