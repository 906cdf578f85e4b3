package velrato.android.common.data.api.auth.v3

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import velrato.android.common.VelratoAppBase
import velrato.android.networking.api.auth.UserCredentials
import velrato.android.networking.factory.interceptor.AccessTokenValidator
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

/**
 * Signing in for the services' token (the password grant of the auth service) through the app's
 * AccessTokenV3RetrieveInteractor, against the web API stand-in that the environment switch
 * points the app at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccessTokenV3RetrieveInteractorTest.App::class)
class AccessTokenV3RetrieveInteractorTest {

    /** The app's base application alone: it sets up the preferences the API clients read. */
    class App : VelratoAppBase()

    @get:Rule
    val webApi = WebApiStandInRule()

    private fun signIn(email: String, password: String) = runBlocking {
        AccessTokenV3RetrieveInteractor(UserCredentials(email, password), true)
            .fetchToken(RuntimeEnvironment.getApplication().resources, null)
    }

    @Test
    fun theRegisteredAccountGetsAValidAccessToken() {
        webApi.store.register(obj("email" to "ann@example.org", "password" to "secret-1"))

        val response = signIn("ann@example.org", "secret-1")

        assertTrue(response.isSuccessful)
        assertTrue(AccessTokenValidator.isAccessTokenValid(response.body()!!.access_token))
        assertEquals("Bearer", response.body()!!.token_type)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        webApi.store.register(obj("email" to "ann@example.org", "password" to "secret-1"))

        val response = signIn("ann@example.org", "secret-2")

        assertFalse(response.isSuccessful)
        assertEquals(401, response.code())
        assertTrue(webApi.standIn.log.any { it.startsWith("POST /iam/auth/realms/gymapp/protocol/openid-connect/token -> 401") })
    }
}
