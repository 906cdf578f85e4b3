package velrato.android.common.domain.api.habit.client

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import velrato.android.common.data.api.LazyApiClientInitializer
import velrato.android.common.data.api.MicroservicesNetworkingFactory
import velrato.android.common.data.api.MicroservicesNetworkingFactoryBuildV2RetrofitInstanceAuthFailedListenerClosure
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.UserCredentialsProvider
import velrato.android.common.data.api.auth.v2.AccessTokenV2Interactor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.habit.requestbody.HabitPostRequestBody
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.presentation.resource.ResourceRetrieverImpl
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel
import velrato.android.networking.api.auth.UserCredentials
import velrato.android.networking.factory.OkHttpClientFactory
import velrato.android.networking.factory.RetrofitFactory
import velrato.android.networking.factory.model.AccessTokenV2RefreshInteractor
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

/**
 * One sync of a record, a habit, through the app's habits client as LazyApiClientInitializer builds
 * it on the v2 services (its token interceptor carries the session of the v2 sign-in): the habit
 * that the sync sends comes back on the next download, against the web API stand-in that the
 * environment switch points the app at. (HabitsSync itself is still out of the build.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HabitsApiClientTest.App::class)
class HabitsApiClientTest {

    /** The app's base application alone: it sets up the preferences the API clients read. */
    class App : VelratoAppBase()

    @get:Rule
    val webApi = WebApiStandInRule()

    /** Signs in to the v2 services as the app does, which stores the session's access token. */
    private fun signIn(email: String, password: String) {
        val variants = RetrofitFactory.RetrofitVariants()
        variants.retrofitWithoutInterceptors = OkHttpClientFactory.createRetrofit("${PlatformUrl.testServerBaseUrl()}/services/v2/")
        AccessTokenV2RefreshInteractor(
            MicroservicesNetworkingFactoryBuildV2RetrofitInstanceAuthFailedListenerClosure(),
            AccessTokenV2Interactor(),
            UserCredentials(email, password),
            variants,
        ).refreshAccessToken()
    }

    /** The habits client of LazyApiClientInitializer (case 14), its RetrofitApiClient joined as its MembersInjectors do. */
    private fun habitsClient(): HabitsApiClient {
        val context: Context = RuntimeEnvironment.getApplication()
        val resources = ResourceRetrieverImpl(context)
        val userDetails = UserDetails().apply {
            this.context = context
            resourceRetriever = resources
        }
        val retrofitApiClient = RetrofitApiClient().apply {
            microservicesNetworkingFactory = MicroservicesNetworkingFactory().apply {
                this.userDetails = userDetails
                this.context = context
                userCredentialsProvider = UserCredentialsProvider().apply {
                    this.userDetails = userDetails
                    this.context = context
                }
                certificateTransparencyProvider = CertificateTransparencyProvider()
                appInformationProvider = AppInformationProvider()
                actAsOtherAccountProvider = ActAsOtherAccountProvider().apply {
                    resourceRetriever = resources
                    devSettingsModel = DevSettingsModel()
                }
            }
        }
        return LazyApiClientInitializer(retrofitApiClient, 14).invoke() as HabitsApiClient
    }

    @Test
    fun aHabitThatTheSyncSendsComesBackOnTheNextDownload() {
        val account = webApi.store.register(obj("email" to "ann@example.org", "password" to "secret-1"))
        val clubId = webApi.store.membersOf(account.id).first().clubId
        signIn("ann@example.org", "secret-1")
        val habits = habitsClient()
        val start = 1_700_000_000_000L

        val sent = runBlocking {
            habits.postHabitAsync(HabitPostRequestBody("drink_water", "1,3,5", 8f, 1, 1, start, 0), clubId, account.id)
        }
        val downloaded = runBlocking { habits.getHabitsAsync(clubId, account.id, 0, 1) }

        assertTrue(sent.isSuccessful)
        val habit = downloaded.body()!!.data.single()
        assertEquals(sent.body()!!.data.guid, habit.guid)
        assertEquals("drink_water", habit.habit_type)
        assertEquals("1,3,5", habit.preferred_days)
        assertEquals(8f, habit.daily_goal)
        assertEquals(start, habit.timestamp_start)
    }
}
