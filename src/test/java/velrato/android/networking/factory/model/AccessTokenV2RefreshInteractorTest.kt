package velrato.android.networking.factory.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.MicroservicesNetworkingFactoryBuildV2RetrofitInstanceAuthFailedListenerClosure
import velrato.android.common.data.api.auth.v2.AccessTokenV2Interactor
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.networking.api.auth.UserCredentials
import velrato.android.networking.factory.OkHttpClientFactory
import velrato.android.networking.factory.RetrofitFactory
import velrato.android.networking.factory.interceptor.AccessTokenValidator
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

/**
 * Signing in to the v2 services with the stored e-mail login: the app's
 * AccessTokenV2RefreshInteractor finds no refresh possible, logs in with the credentials and keeps
 * the access token it gets, against the web API stand-in that the environment switch points at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccessTokenV2RefreshInteractorTest.App::class)
class AccessTokenV2RefreshInteractorTest {

    /** The app's base application alone: it sets up the preferences the API clients read. */
    class App : VelratoAppBase()

    @get:Rule
    val webApi = WebApiStandInRule()

    /** The v2 client without interceptors, on the base URL that LazyApiClientInitializer gives it in the test environment. */
    private fun signIn(email: String, password: String): String? {
        val variants = RetrofitFactory.RetrofitVariants()
        variants.retrofitWithoutInterceptors = OkHttpClientFactory.createRetrofit("${PlatformUrl.testServerBaseUrl()}/services/v2/")
        return AccessTokenV2RefreshInteractor(
            MicroservicesNetworkingFactoryBuildV2RetrofitInstanceAuthFailedListenerClosure(),
            AccessTokenV2Interactor(),
            UserCredentials(email, password),
            variants,
        ).refreshAccessToken()
    }

    @Test
    fun theEmailLoginGivesTheTokenThatIsStored() {
        webApi.store.register(obj("email" to "ann@example.org", "password" to "secret-1"))

        val token = signIn("ann@example.org", "secret-1")

        assertTrue(AccessTokenValidator.isAccessTokenValid(token!!))
        assertEquals(token, VelratoAppBase.prefs.getString("profile.authentication_access_token"))
        assertTrue(VelratoAppBase.prefs.getString("profile.authentication_refresh_token")!!.isNotEmpty())
    }

    @Test
    fun aWrongPasswordStoresNoToken() {
        webApi.store.register(obj("email" to "ann@example.org", "password" to "secret-1"))

        assertNull(signIn("ann@example.org", "wrong-password"))
        assertNull(VelratoAppBase.prefs.getString("profile.authentication_access_token"))
    }
}
