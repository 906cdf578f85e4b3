package velrato.android.virtuagym.presentation.screen.settings

import android.content.Intent
import android.health.connect.aidl.IHealthConnectService
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

/** The fitness settings, opened as the profile's settings button and the profile editor's privacy link open them. */
@RunWith(RobolectricTestRunner::class)
class FitnessSettingsActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * Robolectric publishes no "healthconnect" service (the overview asks Health Connect whether it can connect);
     * frames wait for the clock, since the pages' loaders animate without end and an unbounded idle never returns.
     */
    @Before
    fun device() {
        ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService::class.java,
            ReflectionHelpers.createNullProxy(IHealthConnectService::class.java))
        ShadowChoreographer.setPaused(true)
    }

    /** The next test signs in with frames running as usual. */
    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    private fun open(route: FitnessSettingScreenRoutes?): FitnessSettingsActivity {
        val screens = ScreenLauncher()
        val intent = Intent(screens.host, FitnessSettingsActivity::class.java)
        route?.let { intent.putExtra("extra_route", it.route) }
        screens.navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        return Robolectric.buildActivity(FitnessSettingsActivity::class.java, screens.opened()).setup().get()
    }

    /** The texts that the screen's composition shows, once [done] holds for them (the API answers on other threads). */
    private fun texts(activity: FitnessSettingsActivity, done: (List<String>) -> Boolean = { true }): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val shown = texts(activity.window.decorView)
            if (done(shown) || System.currentTimeMillis() > deadline) return shown
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> {
        if (view is ViewRootForTest) {
            val out = mutableListOf<String>()
            fun walk(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                n.children.forEach { walk(it) }
            }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
            return out
        }
        return if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    /**
     * The overview and each page that a route names open (one signed-in test: the app's singletons keep the first
     * sign-in); the account page shows the member's own details, the privacy page what the API holds.
     */
    @Test
    fun overviewAndEachPageOpen() {
        val overview = texts(open(null))
        assertTrue(overview.toString(), overview.containsAll(listOf("Account", "Training", "Notifications", "Privacy", "Help", "Logout")))
        for (route in FitnessSettingScreenRoutes.entries) {
            val settings = open(route)
            val shown = texts(settings) { route != FitnessSettingScreenRoutes.PRIVACY || it.size > 3 }
            println("TEXTS $route $shown")
            assertFalse(settings.isFinishing)
            if (route == FitnessSettingScreenRoutes.ACCOUNT) assertTrue(shown.toString(), shown.contains(webApi.member!!.email))
        }
        println("LOG " + webApi.standIn.log.filter { "privacy" in it })
    }
}
