package velrato.android.common.domain.api.access

import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.Single
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.AppPackage
import velrato.android.common.domain.api.user.request.UserCurrentApiRequestGet
import velrato.android.common.injection.CommonInjector
import velrato.android.webapi.WebApiStandInRule

/** Signing up through the app's access requester: the account is created once, a second sign-up hears the e-mail is in use. */
@RunWith(RobolectricTestRunner::class)
class AccessRequesterTest {
    @get:Rule val webApi = WebApiStandInRule()

    private fun <T> Single<T>.await(): T {
        var result: Result<T>? = null
        subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        val deadline = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!.getOrThrow()
    }

    @Test
    fun signUpCreatesTheAccountOnce() {
        val requester = CommonInjector.getApplicationComponent().accessRequester as AccessRequester
        // The sign-up PUT as the app sends it once it knows the device's public address (asked of api.ipify.org first).
        val created = AccessRequester.requestAccess("new@example.com", "secret12", true, requester, "127.0.0.1").await()
        assertTrue(created.isSuccessful())
        assertEquals("new@example.com", webApi.store.accountByEmail("new@example.com")?.email)

        val again = AccessRequester.requestAccess("new@example.com", "secret12", true, requester, "127.0.0.1").await()
        assertTrue(again.isEmailInUse)
        assertEquals(1, webApi.store.accounts.size)
    }

    /** The current-user request that signing in sends tells the web API the app's version. */
    @Test
    fun currentUserRequestCarriesTheAppVersion() {
        val path = UserCurrentApiRequestGet(AppPackage("velrato.android.virtuagym.pro.huxsport")).path
        assertEquals(VelratoAppBase.instance.getVersionName(), Uri.parse(path).getQueryParameter("app_version"))
    }
}
