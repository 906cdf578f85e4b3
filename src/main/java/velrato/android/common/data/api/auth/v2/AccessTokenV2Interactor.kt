/*
 * Returns the access token saved in preferences under the authentication key, or the literal
 * "empty" when none is stored.
 */
package velrato.android.common.data.api.auth.v2

import velrato.android.common.VelratoAppBase
import velrato.android.networking.factory.AuthTokenV2Interactor

class AccessTokenV2Interactor : AuthTokenV2Interactor {
    override fun getAccessToken(): String = VelratoAppBase.prefs.getString("profile.authentication_access_token") ?: "empty"
}
