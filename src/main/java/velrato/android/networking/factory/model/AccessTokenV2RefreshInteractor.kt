/*
 * Gets a fresh access token on the calling thread. It first calls the refresh endpoint and, if
 * that fails and the user signed in with e-mail, falls back to logging in again with the stored
 * credentials. Both calls use the Retrofit instance without interceptors and block until
 * `execute()` returns. When either call gives a token body, the new tokens are written to the
 * shared app preferences and the access token is returned; otherwise the result is null.
 */
package velrato.android.networking.factory.model

import velrato.android.common.VelratoAppBase
import velrato.android.networking.factory.AuthFailedListener
import velrato.android.common.data.api.auth.v2.AccessTokenV2Interactor
import velrato.android.networking.api.auth.AuthV2ApiClient
import velrato.android.networking.api.auth.LoginRequestBody
import velrato.android.networking.api.auth.LoginResult
import velrato.android.networking.api.auth.UserCredentials
import velrato.android.networking.factory.RetrofitFactory
import retrofit2.Call
import retrofit2.Response

class AccessTokenV2RefreshInteractor(
    authFailedListener: AuthFailedListener,
    accessTokenV2Interactor: AccessTokenV2Interactor,
    private val userCredentials: UserCredentials,
    private val retrofitVariants: RetrofitFactory.RetrofitVariants
) {
    /**
     * Returns null when the refresh fails and there is no e-mail login, or when the fallback login
     * fails too. Preferences are left untouched in that case.
     */
    fun refreshAccessToken(): String? {
        // Runs the refresh call through the Retrofit instance without interceptors; it throws if
        // that instance is null.
        val refreshTokenResult = retrofitVariants.retrofitWithoutInterceptors!!.create(AuthV2ApiClient::class.java).refreshAccessToken().execute()

        val tokens = if (refreshTokenResult.isSuccessful) {
            refreshTokenResult.body()
        } else {
            // Refreshing failed: log in again when the user signed in with e-mail and password
            val loginCall: Call<LoginResult>? = if (userCredentials.isLoggedInWithEmail()) {
                // Username and password are force-unwrapped and throw if either is null. A missing
                // data-segregated club id is sent as 0.
                val loginRequestBody = LoginRequestBody(
                    userCredentials.username!!,
                    userCredentials.password!!,
                    userCredentials.dataSegregatedClubId ?: 0
                )
                // The login call goes through the same Retrofit instance without interceptors.
                retrofitVariants.retrofitWithoutInterceptors!!.create(AuthV2ApiClient::class.java).login(loginRequestBody)
            } else {
                // Without e-mail credentials there is no fallback, so a failed refresh ends with
                // null tokens.
                null
            }
            val loginResult: Response<LoginResult>? = loginCall?.execute()
            // A failed login, or a successful one with an empty body, also leaves tokens null.
            if (loginResult != null && loginResult.isSuccessful) loginResult.body() else null
        }

        return if (tokens != null) {
            val newAccessToken = tokens.accessToken
            val newRefreshToken = tokens.refreshToken

            // Preferences are written before returning, so later readers see the new token as soon
            // as this method finishes.
            VelratoAppBase.prefs.putString("profile.authentication_access_token", newAccessToken)
            // The stored refresh token is replaced only when the response carries one; otherwise
            // the previous value stays in place.
            if (newRefreshToken != null) VelratoAppBase.prefs.putString("profile.authentication_refresh_token", newRefreshToken)

            newAccessToken
        } else {
            null
        }
    }
}
