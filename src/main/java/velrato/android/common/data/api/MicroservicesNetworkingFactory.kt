/*
 * Builds Retrofit instances for the microservice APIs. Each createRetrofit call assembles a fresh
 * chain. Credentials from UserCredentialsProvider feed a token retrieve interactor, which a
 * refresh interactor wraps and which backs an AccessTokenV3Interceptor. That interceptor goes into
 * an OkHttp client from OkHttpClientFactory, and Retrofit uses that client together with a Moshi
 * converter. The service-type overload derives its base URL from the same cached test flag.
 */
package velrato.android.common.data.api

import android.content.Context

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.auth.v3.AccessTokenV3Interceptor
import velrato.android.common.data.api.auth.v3.AccessTokenV3RetrieveInteractor
import velrato.android.common.data.api.auth.v3.service.AccessTokenV3RefreshInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.networking.api.ApiResourcesMicroservices
import velrato.android.networking.factory.OkHttpClientFactory

import javax.inject.Inject

import retrofit2.Retrofit

class MicroservicesNetworkingFactory @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var userCredentialsProvider: UserCredentialsProvider

    @Inject
    lateinit var certificateTransparencyProvider: CertificateTransparencyProvider

    @Inject
    lateinit var appInformationProvider: AppInformationProvider

    @Inject
    lateinit var actAsOtherAccountProvider: ActAsOtherAccountProvider

    /**
     * The preference is read once per factory instance, on first use; toggling "dev.usetest" later
     * does not change what this instance reports.
     */
    private val testEnvironmentFlag: Boolean by lazy { VelratoAppBase.getPrefs().getBoolean("dev.usetest") }

    fun isTestEnvironment(): Boolean = testEnvironmentFlag

    fun createRetrofit(serviceType: ApiResourcesMicroservices.ServiceType): Retrofit =
        createRetrofit(ApiResourcesMicroservices.getBaseUrl(isTestEnvironment(), serviceType))

    /** A client of interface [T] on [baseUrl], on the same token chain as the services' Retrofit. */
    inline fun <reified T> createWithoutConverter(baseUrl: String): T = createRetrofit(baseUrl).create(T::class.java)

    fun createRetrofit(baseUrl: String): Retrofit {
        // Nothing is cached between calls: every Retrofit built here gets its own interactors,
        // interceptor and OkHttp client.
        val userCredentials = userCredentialsProvider.getCredentials()
        // The same test flag drives token retrieval, the interceptor and (for a service type) the
        // base URL, keeping them on one environment.
        val isTestEnvironment = isTestEnvironment()
        val accessTokenV3RetrieveInteractor = AccessTokenV3RetrieveInteractor(userCredentials, isTestEnvironment)
        val accessTokenV3RefreshInteractor = AccessTokenV3RefreshInteractor(accessTokenV3RetrieveInteractor)
        // The application context is passed instead of the injected one, so the interceptor never
        // keeps a shorter-lived context alive.
        val interceptor = AccessTokenV3Interceptor(
            accessTokenV3RefreshInteractor,
            context.applicationContext,
            isTestEnvironment,
            true
        )
        val client = OkHttpClientFactory.createClient(
            interceptor = interceptor,
            certificateTransparencyProvider = certificateTransparencyProvider,
            appInformationProvider = appInformationProvider
        )

        // Retrofit rejects a baseUrl that does not end in "/", so both overloads need a URL that
        // does.
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(OkHttpClientFactory.createMoshiConverterFactory())
            .baseUrl(baseUrl)
            .build()
    }
}
