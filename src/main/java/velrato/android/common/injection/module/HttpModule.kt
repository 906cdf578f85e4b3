/*
 * Builds one OkHttpClient lazily and hands the same instance out on later calls to this module
 * object. The client adds a CertificateTransparencyInterceptor as a network interceptor and a
 * VgOauthAccessTokenInterceptor as an application interceptor.
 */
package velrato.android.common.injection.module

import dagger.Module
import dagger.Provides
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.CertificateTransparencyProvider
import velrato.android.common.injection.CommonInjector
import velrato.android.networking.factory.interceptor.CertificateTransparencyInterceptor
import velrato.android.vg_oauth.domain.networking.VgOauthAccessTokenInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@Module
class HttpModule {

    lateinit var okHttpClient: OkHttpClient

    @Provides
    fun providesHttpClient(): OkHttpClient {
        // Only the first call builds the client, and later calls return the same instance. A
        // preference change after that has no effect until a new HttpModule is made.
        if (!::okHttpClient.isInitialized) {

            val certificateInterceptor = CertificateTransparencyInterceptor(CertificateTransparencyProvider())

            // Read only when the client is first built; the value goes to getInstance together
            // with the application context.
            val usesTestEndpoint = VelratoAppBase.Companion.prefs.getBoolean("dev.usetest")
            val applicationContext = CommonInjector.Companion.applicationComponent.context
            val oauthInterceptor = VgOauthAccessTokenInterceptor.Companion.getInstance(applicationContext, usesTestEndpoint)

            // Network interceptors run only when a request reaches the network, while application
            // interceptors run once per call; connect and read timeouts are 10 seconds each.
            okHttpClient = OkHttpClient.Builder()
                .addNetworkInterceptor(certificateInterceptor)
                .addInterceptor(oauthInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build()
        }

        return okHttpClient
    }
}
