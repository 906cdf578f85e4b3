/*
 * Stores and refreshes the v3 token in preferences: getStoredToken reads the saved token, and
 * refreshToken fetches a new one, saves it under the same key and returns it.
 */
package velrato.android.common.data.api.auth.v3.service

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.auth.v3.AccessTokenV3RetrieveInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class AccessTokenV3RefreshInteractor(val retrieveInteractor: AccessTokenV3RetrieveInteractor) : velrato.android.common.data.api.auth.v3.AccessTokenV3RefreshInteractor {

    override fun getStoredToken(): String? = VelratoAppBase.prefs.getString("profile.v3_access_token")

    /**
     * runBlocking blocks the calling thread until the suspend fetch finishes on the IO dispatcher.
     */
    override fun refreshToken(): String? = runBlocking(Dispatchers.IO) {
        // An unsuccessful response or a missing body yields null, and then nothing is stored.
        val body = retrieveInteractor.fetchToken(VelratoAppBase.instance.resources, null).takeIf { it.isSuccessful }?.body()
        val token = body?.access_token
        token?.let { VelratoAppBase.prefs.putString("profile.v3_access_token", it) }
        token
    }
}
