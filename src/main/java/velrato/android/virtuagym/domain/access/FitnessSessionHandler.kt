/*
 * Clears all web storage and cookies, flushes the cookie store so the removal is persisted, then
 * asks the injected cleaner to clean goals.
 */
package velrato.android.virtuagym.domain.access

import android.webkit.CookieManager
import android.webkit.WebStorage
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.cleaner.Cleaner
import javax.inject.Inject

class FitnessSessionHandler : SessionHandler {

    @Inject
    lateinit var cleaner: Cleaner

    override suspend fun handle() {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        cleaner.cleanGoals()
    }
}
