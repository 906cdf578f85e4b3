/*
 * Persists an AppAuth AuthState as JSON in private shared preferences and keeps one in-memory copy
 * that all callers share. getAuthState loads that copy lazily, and saveAuthState writes
 * synchronously before replacing it. updateFromResponse mutates the cached object and then saves
 * it. buildAuthorizationRequest separately assembles an authorization-code request from resources,
 * choosing test or live endpoints.
 */
package velrato.android.vg_oauth.domain.prefs

import android.content.Context
import android.net.Uri
import androidx.annotation.AnyThread
import velrato.android.logging.Logger
import velrato.android.networking.api.ApiResourcesMicroservices
import velrato.android.virtuagym.pro.huxsport.R
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import org.json.JSONException

class VgOauthStatePrefsInteractor(val context: Context) {

    private val prefs = context.getSharedPreferences("AuthState", Context.MODE_PRIVATE)
    private val lock = ReentrantLock()
    /**
     * Null until the first load, and again after saving null, which makes the next getAuthState
     * read preferences again.
     */
    private val authState = AtomicReference<AuthState>()

    fun buildAuthorizationRequest(isTest: Boolean): AuthorizationRequest {
        val clientID = ApiResourcesMicroservices.getVgAuthClientId(context.resources)
        // The request's scope is "openid " followed by these scopes, so configured scopes "profile
        // email" give "openid profile email".
        val scopes = ApiResourcesMicroservices.getScopes(context.resources)
        val redirectUri = Uri.parse(context.resources.getString(R.string.vg_oauth_redirect_uri))

        // One isTest switch picks both URLs, so the authorization and token endpoints always come
        // from the same environment.
        val authoriseUrlRes = if (isTest) R.string.vg_oauth_authorization_endpoint_test else R.string.vg_oauth_authorization_endpoint_live
        val tokenUrlRes = if (isTest) R.string.vg_oauth_token_endpoint_test else R.string.vg_oauth_token_endpoint_live
        val authEndPoint = Uri.parse(context.resources.getString(authoriseUrlRes))
        val tokenEndPoint = Uri.parse(context.resources.getString(tokenUrlRes))

        // The two null arguments leave the further optional endpoints unset.
        val serviceConfiguration = AuthorizationServiceConfiguration(authEndPoint, tokenEndPoint, null, null)

        // the builder generates a random state, nonce and code verifier
        return AuthorizationRequest.Builder(serviceConfiguration, clientID, "code", redirectUri)
            .setScope("openid $scopes")
            .build()
    }

    /**
     * The fast path returns the cached object without locking; only a cache miss reads the stored
     * JSON under the lock.
     */
    fun getAuthState(): AuthState {
        var currentState = authState.get()
        if (currentState != null) {
            return currentState
        }

        lock.withLock {
            val currentJsonState = prefs.getString(PREF_AUTH_STATE, null)
            // No stored value, like unparseable JSON below, yields a fresh, empty AuthState rather
            // than failing.
            if (currentJsonState == null) {
                currentState = AuthState()
            } else {
                try {
                    currentState = AuthState.jsonDeserialize(currentJsonState)
                } catch (e: JSONException) {
                    Logger.recordException(Exception("Failed to deserialize stored auth state - discarding${e.message}"))
                    currentState = AuthState()
                }
            }
        }

        // If another thread published its state first, that instance wins and this load is
        // dropped, so every caller ends up holding the same object.
        if (!authState.compareAndSet(null, currentState)) currentState = authState.get()

        return currentState!!
    }

    fun saveAuthState(authState: AuthState?) {
        lock.withLock {
            with(prefs.edit()) {
                if (authState == null) {
                    remove(PREF_AUTH_STATE)
                } else {
                    putString(PREF_AUTH_STATE, authState.jsonSerializeString())
                }

                // commit writes synchronously and reports failure as false; that becomes an
                // exception here, which leaves the cached state below unchanged.
                if (!commit()) {
                    throw IllegalStateException("Failed to write state to shared prefs")
                }
            }
        }

        // Set after the lock is released; saving null clears the cache, so the next getAuthState
        // finds no stored value and returns a new AuthState.
        this.authState.set(authState)
    }

    fun updateFromResponse(authResponse: AuthorizationResponse?, authException: AuthorizationException?) {
        // The shared cached object is changed in place, so other holders see the update before it
        // is persisted.
        val state = getAuthState()
        // Fails unless exactly one argument is non-null. Only an OAuth authorization error is
        // recorded; any other exception leaves the state as it was, though it is still saved.
        state.update(authResponse, authException)

        saveAuthState(state)
    }

    companion object {
        private const val PREF_AUTH_STATE = "state"

        private val instanceRef = AtomicReference(WeakReference<VgOauthStatePrefsInteractor>(null))

        @AnyThread
        fun getInstance(context: Context): VgOauthStatePrefsInteractor {
            var interactor = instanceRef.get().get()
            if (interactor == null) {
                // Stores the application context rather than the caller's; the instance is held
                // only weakly, so once collected a new one reloads its state from preferences.
                interactor = VgOauthStatePrefsInteractor(context.applicationContext)
                instanceRef.set(WeakReference(interactor))
            }

            return interactor
        }
    }
}
