/*
 * Supplies an OAuth access token from the stored auth state, refreshing it over Retrofit first
 * when that state says a refresh is needed. getInstance keeps one weakly held interactor, which is
 * rebuilt if it has been garbage collected. getAccessToken blocks the caller and takes a mutex, so
 * only one refresh runs at a time on an instance. It then calls refreshVgOauthAccessTokenIfNeeded,
 * which posts the refresh, turns the reply into an AppAuth TokenResponse via Gson JSON and saves
 * the updated state.
 */
package velrato.android.vg_oauth.domain.networking

import android.content.Context
import com.google.gson.Gson
import velrato.android.logging.Logger
import velrato.android.networking.api.ApiResourcesMicroservices
import velrato.android.networking.factory.OkHttpClientFactory
import velrato.android.vg_oauth.domain.api.VgOauthApiClient
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.openid.appauth.TokenResponse
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class VgOauthAccessTokenInteractor constructor(
    val context: Context,
    isStaging: Boolean
) {

    /**
     * Serializes refreshes, so a caller that waited reads the state already saved by the previous
     * refresh instead of sending the same refresh token again.
     */
    private val mutex = Mutex()

    private val retrofit: Retrofit

    init {
        // Only the connect timeout is set, to 10 seconds; read and write timeouts keep OkHttp
        // defaults.
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .build()

        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiResourcesMicroservices.getAuthBaseUrl(isStaging))
            .addConverterFactory(OkHttpClientFactory.createMoshiConverterFactory())
            .build()
    }

    /**
     * Blocks the calling thread for the whole refresh, network included. A true result from the
     * helper, including on a 400 or 401 reply, returns the stored token; false gives null.
     */
    fun getAccessToken(): String? = runBlocking(Dispatchers.IO) {
        mutex.withLock {
            if (refreshVgOauthAccessTokenIfNeeded(this@VgOauthAccessTokenInteractor)) {
                // State is read after the refresh so the freshly saved token is returned.
                return@runBlocking VgOauthStatePrefsInteractor.getInstance(context).getAuthState().accessToken
            } else {
                return@runBlocking null
            }
        }
    }

    /** Whether the user signed in with the platform's OAuth, so its token authenticates the calls. */
    fun accessTokenEnabled(): Boolean = VgOauthStatePrefsInteractor.getInstance(context).getAuthState().isAuthorized

    companion object {

        /**
         * The weak reference lets the interactor be collected once no caller holds it.
         */
        private val instance: AtomicReference<WeakReference<VgOauthAccessTokenInteractor?>> =
            AtomicReference(WeakReference(null))

        /**
         * While an instance is alive, the context and isStaging passed here are ignored; they only
         * matter when a new one is built.
         */
        fun getInstance(
            context: Context,
            isStaging: Boolean
        ): VgOauthAccessTokenInteractor {
            val instanceVal = instance
            var interactorVal = instanceVal.get().get()

            if (interactorVal == null) {
                interactorVal = VgOauthAccessTokenInteractor(
                    context,
                    isStaging
                )
                instanceVal.set(WeakReference(interactorVal))
            }
            return interactorVal
        }

        /**
         * True means the stored token may be used: no refresh needed, refresh succeeded, or the
         * server answered 400 or 401. False covers other replies and any thrown error.
         */
        private suspend fun refreshVgOauthAccessTokenIfNeeded(interactor: VgOauthAccessTokenInteractor): Boolean {
            if (!VgOauthStatePrefsInteractor.getInstance(interactor.context).getAuthState().needsTokenRefresh) {
                return true
            }

            val clientId = ApiResourcesMicroservices.getVgAuthClientId(interactor.context.resources)
            // For example, configured scopes "profile" give "openid profile".
            val scopes = "openid " + ApiResourcesMicroservices.getScopes(interactor.context.resources)

            Logger.log("scopes: $scopes")

            try {
                // A missing stored refresh token throws at the !! and ends in the catch below,
                // giving false.
                val refreshTokenResponse =
                    interactor.retrofit.create(VgOauthApiClient::class.java).refreshToken(
                        clientId,
                        "refresh_token",
                        VgOauthStatePrefsInteractor.getInstance(interactor.context).getAuthState().refreshToken!!,
                        scopes,
                    )

                val body = refreshTokenResponse.body()

                val rawResponse = refreshTokenResponse.raw()
                // The snake_case property names make Gson emit the keys AppAuth expects, such as
                // access_token.
                val json = Gson().toJson(body)
                // The builder is seeded with a refresh request built from the current state, which
                // the parsed response is tied to.
                val baseTokenResponse =
                    TokenResponse.Builder(
                        VgOauthStatePrefsInteractor.getInstance(interactor.context).getAuthState().createTokenRefreshRequest()
                    )

                if (rawResponse.isSuccessful) {
                    //refresh success
                    // a successful response must carry a body
                    body!!

                    // Parse failures here are caught below and yield false.
                    val refreshedTokenResponse = baseTokenResponse.fromResponseJsonString(json).build()

                    // Generate the current state and modify it with freshTokenResponse values
                    val authStateObj = VgOauthStatePrefsInteractor.getInstance(interactor.context).getAuthState()

                    // A null exception records the new tokens; saving makes later calls see
                    // needsTokenRefresh as false.
                    authStateObj.update(refreshedTokenResponse, null)
                    VgOauthStatePrefsInteractor.getInstance(interactor.context).saveAuthState(authStateObj)

                    //Token successfully refreshed
                    return true
                } else if (rawResponse.code == 401 || rawResponse.code == 400) {
                    // A refused refresh token: the stored token goes on, so the server's 401
                    // reports the auth failure.
                    return true
                } else if (body != null && rawResponse.code < 400) {
                    // An unsuccessful reply below 400, such as a redirect, ends here; codes like
                    // 500 reach the final return.
                    return false
                }

            } catch (e: Throwable) {
                // Network, parse and null errors are logged, then the method returns false, so
                // getAccessToken yields null.
                Logger.recordException(e)
            }

            return false
        }

    }

}
