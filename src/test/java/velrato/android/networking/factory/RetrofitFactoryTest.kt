/*
 * Builds the monolith API's Retrofit through RetrofitFactory.createRetrofit, with an e-mail login,
 * an act-as provider, the certificate transparency provider and the VG-OAuth interceptor, and
 * calls the current-user endpoint. The calls go to the server that the webApi rule answers, at
 * PlatformUrl.testServerBaseUrl(). Each test first registers one account in webApi.store and then
 * calls getUserCurrent through userClient. The right password gets 200 with that account, and a
 * different password gets 401 with no body.
 */
package velrato.android.networking.factory

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ActAsOtherAccountProvider
import velrato.android.common.data.api.AppInformationProvider
import velrato.android.common.data.api.CertificateTransparencyProvider
import velrato.android.common.domain.api.user.client.UserCurrentApiClient
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.presentation.resource.ResourceRetrieverImpl
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel
import velrato.android.networking.api.auth.IUserCredentialsProvider
import velrato.android.networking.api.auth.UserCredentials
import velrato.android.vg_oauth.domain.networking.VgOauthAccessTokenInterceptor
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

/**
 * The monolith API's Retrofit as MonolithRetrofitFactory builds it (VG-OAuth interceptor, not
 * signed in there): the user sync's call carries the e-mail login and parses the user, against
 * the web API stand-in that the environment switch points the app at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RetrofitFactoryTest.App::class)
class RetrofitFactoryTest {

    /** The app's base application alone: it sets up the preferences the API clients read. */
    class App : VelratoAppBase()

    /**
     * As a JUnit rule it is applied around each test; the tests register accounts in its store
     * before any call is made.
     */
    @get:Rule
    val webApi = WebApiStandInRule()

    /**
     * Builds a new client for each call, so the e-mail and password given here are the only login
     * the call carries.
     */
    private fun userClient(email: String, password: String): UserCurrentApiClient {
        val context: Context = RuntimeEnvironment.getApplication()
        val login = object : IUserCredentialsProvider {
            override fun getCredentials() = UserCredentials(email, password)
        }
        /**
         * The act-as provider gets its resource retriever and dev settings model here, before the
         * factory receives it.
         */
        val actAs = ActAsOtherAccountProvider().apply {
            resourceRetriever = ResourceRetrieverImpl(context)
            devSettingsModel = DevSettingsModel()
        }
        /**
         * The base URL ends in "/api/"; Retrofit requires a base URL ending in a slash so that
         * relative endpoint paths resolve under it.
         */
        return RetrofitFactory.createRetrofit(
            "${PlatformUrl.testServerBaseUrl()}/api/", login, actAs, CertificateTransparencyProvider(),
            AppInformationProvider(), VgOauthAccessTokenInterceptor.getInstance(context, true),
        ).create(UserCurrentApiClient::class.java)
    }

    @Test
    fun theUserSyncGetsTheUserOfTheEmailLogin() {
        // register returns the created account, and its id is what the response has to match.
        val account = webApi.store.register(obj("email" to "ann@example.org", "password" to "secret-1"))

        // The call runs inside runBlocking, so the test thread waits until the response is there.
        val response = runBlocking { userClient("ann@example.org", "secret-1").getUserCurrent("0", null, null) }

        assertEquals(200, response.code())
        // The result's id matches the registered account, which shows the server picked the user
        // named by the e-mail login.
        assertEquals(account.id, response.body()!!.result!!.id)
        assertEquals("ann@example.org", response.body()!!.result!!.email)
    }

    @Test
    fun aWrongStoredPasswordIsRefused() {
        webApi.store.register(obj("email" to "ann@example.org", "password" to "secret-1"))

        // The same e-mail as registered, but with a password that differs from the stored one.
        val response = runBlocking { userClient("ann@example.org", "secret-2").getUserCurrent("0", null, null) }

        // For a non-2xx response, Retrofit leaves body() null and puts the content in errorBody(),
        // so the 401 comes with a null body.
        assertEquals(401, response.code())
        assertNull(response.body())
    }
}
