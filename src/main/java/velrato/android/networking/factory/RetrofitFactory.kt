package velrato.android.networking.factory

import okhttp3.Credentials
import okhttp3.Interceptor
import retrofit2.Retrofit
import velrato.android.networking.api.auth.IActAsOtherAccountProvider
import velrato.android.networking.api.auth.IAppInformationProvider
import velrato.android.networking.api.auth.ICertificateTransparencyProvider
import velrato.android.networking.api.auth.IUserCredentialsProvider
import velrato.android.networking.factory.interceptor.ActAsOtherAccountInterceptor
import velrato.android.networking.factory.interceptor.AppInformationInterceptor
import velrato.android.networking.factory.interceptor.CertificateTransparencyInterceptor

/**
 * Builds the Retrofit instances of the monolith web API.
 */
object RetrofitFactory {

    /**
     * The two Retrofit instances of the v2 API: [retrofit] with the interceptors that put the
     * token and the app information on each call, [retrofitWithoutInterceptors] with the token
     * authenticator only. The token refresh uses the latter, so refreshing never goes through the
     * interceptor that asked for it. Both are set once they are built.
     */
    class RetrofitVariants {
        var retrofit: Retrofit? = null
        var retrofitWithoutInterceptors: Retrofit? = null
    }

    /**
     * A Retrofit for [baseUrl] whose client authenticates with [interceptor], acts as another
     * account where the admin settings say so, tells the API about the app, and checks
     * certificate transparency on each connection. [userCredentialsProvider] is the login the
     * authentication rests on: a request that [interceptor] left without an Authorization header
     * carries the e-mail login as basic authentication.
     */
    @JvmStatic
    fun createRetrofit(
        baseUrl: String,
        userCredentialsProvider: IUserCredentialsProvider,
        actAsOtherAccountProvider: IActAsOtherAccountProvider,
        certificateTransparencyProvider: ICertificateTransparencyProvider,
        appInformationProvider: IAppInformationProvider,
        interceptor: Interceptor,
    ): Retrofit {
        val client = OkHttpClientFactory.createClientBuilder()
            .addNetworkInterceptor(CertificateTransparencyInterceptor(certificateTransparencyProvider))
            .addInterceptor(interceptor)
            .addInterceptor { chain ->
                val request = chain.request()
                val credentials = userCredentialsProvider.getCredentials()
                if (request.header("Authorization") == null && credentials.isLoggedInWithEmail()) {
                    chain.proceed(request.newBuilder()
                        .header("Authorization", Credentials.basic(credentials.username!!, credentials.password!!))
                        .build())
                } else {
                    chain.proceed(request)
                }
            }
            .addInterceptor(ActAsOtherAccountInterceptor(actAsOtherAccountProvider, true))
            .addInterceptor(AppInformationInterceptor(appInformationProvider))
            .build()
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(OkHttpClientFactory.createMoshiConverterFactory())
            .build()
    }
}
