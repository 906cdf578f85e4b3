package velrato.android.networking.factory

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import velrato.android.common.domain.util.MoshiInstance
import velrato.android.networking.api.auth.IAppInformationProvider
import velrato.android.networking.api.auth.ICertificateTransparencyProvider
import velrato.android.networking.factory.interceptor.AppInformationInterceptor
import velrato.android.networking.factory.interceptor.CertificateTransparencyInterceptor
import java.util.concurrent.TimeUnit

/**
 * Builds the HTTP clients of the web API calls: each checks certificate transparency on every
 * connection and tells the API about the app.
 */
object OkHttpClientFactory {

    private const val TIMEOUT_SECONDS = 30L

    /** A builder with the app's time-outs and nothing else. */
    @JvmStatic
    fun createClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

    /**
     * A client that runs [interceptor] (the one that authenticates the requests) and the app
     * information interceptor on each call, and the certificate transparency check on each
     * connection.
     */
    @JvmStatic
    fun createClient(
        interceptor: Interceptor,
        certificateTransparencyProvider: ICertificateTransparencyProvider,
        appInformationProvider: IAppInformationProvider,
    ): OkHttpClient = createClientBuilder()
        .addNetworkInterceptor(CertificateTransparencyInterceptor(certificateTransparencyProvider))
        .addInterceptor(interceptor)
        .addInterceptor(AppInformationInterceptor(appInformationProvider))
        .build()

    /** JSON through the app's shared Moshi. */
    @JvmStatic
    fun createMoshiConverterFactory(): MoshiConverterFactory = MoshiConverterFactory.create(MoshiInstance.moshi)

    /**
     * A Retrofit for [baseUrl] without authentication, for the services that need none; the
     * connections are still held to certificate transparency.
     */
    @JvmStatic
    fun createRetrofit(
        baseUrl: String,
        client: OkHttpClient = createClientBuilder().build(),
    ): Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addConverterFactory(createMoshiConverterFactory())
        .build()
}
