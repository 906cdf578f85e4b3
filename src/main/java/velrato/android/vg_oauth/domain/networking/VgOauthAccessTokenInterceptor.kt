/*
 * Attaches a bearer token to outgoing OkHttp requests when the stored OAuth state reports
 * authorization. Each call first reads that state through VgOauthStatePrefsInteractor. It then
 * asks the token interactor for a token. A missing token ends the call locally with a synthetic
 * error response instead of a network request.
 */
package velrato.android.vg_oauth.domain.networking

import android.content.Context
import velrato.android.logging.Logger
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.ResponseBody

/**
 * Requests pass through untouched when the stored auth state's isAuthorized check is false; otherwise a
 * bearer token is attached.
 */
class VgOauthAccessTokenInterceptor : Interceptor {

    /**
     * Must be assigned before the first intercept call, or reading it throws; getInstance assigns
     * it right after construction.
     */
    lateinit var interactor: VgOauthAccessTokenInteractor

    override fun intercept(chain: Interceptor.Chain): Response {
        val isAuthorised = VgOauthStatePrefsInteractor.getInstance(interactor.context).getAuthState().isAuthorized

        var request = chain.request()
        if (!isAuthorised) {
            return chain.proceed(request)
        }

        val accessToken = interactor.getAccessToken()
        // Null and empty tokens both land here; the request is never sent, and the caller gets a
        // locally built 500 response with an empty body, tied to the original request.
        if (accessToken.isNullOrEmpty()) {
            Logger.recordException(Exception("Vg Oauth token refresh failed"))
            return Response.Builder()
                .code(500)
                .message("token refresh failed.")
                .protocol(Protocol.HTTP_2)
                .body("".toResponseBody(null))
                .request(request)
                .build()
        }

        // header() replaces any Authorization value already present; a token abc becomes "Bearer
        // abc".
        request = request.newBuilder()
            .header(AUTHORIZATION, BEARER_PREFIX + accessToken)
            .build()

        return chain.proceed(request)
    }

    companion object {

        private const val AUTHORIZATION = "Authorization"
        private const val BEARER_PREFIX = "Bearer "

        private val instanceRef = AtomicReference(WeakReference<VgOauthAccessTokenInterceptor?>(null))

        /**
         * Returns the cached instance while it is still strongly held elsewhere; context and
         * isTest are used only when a new instance is built, so a later call with a different
         * isTest keeps the earlier interactor.
         */
        fun getInstance(context: Context, isTest: Boolean): VgOauthAccessTokenInterceptor {
            var interceptor = instanceRef.get().get()
            if (interceptor == null) {
                interceptor = VgOauthAccessTokenInterceptor()
                interceptor.interactor = VgOauthAccessTokenInteractor.getInstance(context, isTest)
                instanceRef.set(WeakReference(interceptor))
            }

            return interceptor
        }
    }
}
