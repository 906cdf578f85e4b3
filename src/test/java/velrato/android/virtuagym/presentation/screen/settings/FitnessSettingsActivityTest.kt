package velrato.android.virtuagym.presentation.screen.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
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
import java.time.Duration
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj

/** The fitness settings, opened as the profile's settings button and the profile editor's privacy link open them. */
@RunWith(RobolectricTestRunner::class)
class FitnessSettingsActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * Frames wait for the clock, since every settings row (SettingsRow) runs an infinite rotation transition and an
     * unbounded idle never returns.
     */
    @Before
    fun device() {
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

    private fun texts(view: View): List<String> = nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The composition's semantics nodes under [view], in drawing order. */
    private fun nodes(view: View): List<SemanticsNode> {
        if (view is ViewRootForTest) {
            val out = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) {
                out += n
                n.children.forEach { walk(it) }
            }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
            return out
        }
        return if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList()
    }

    /** Taps the clickable element that shows [text], in any window of the app (bottom sheets have their own). */
    private fun click(text: String) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val windows = global.getMethod("getWindowViews").invoke(global.getMethod("getInstance").invoke(null)) as List<View>
        var node: SemanticsNode? = windows.reversed().flatMap { nodes(it) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: error("no \"$text\" shown")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The overview and each page that a route names open (one signed-in test: the app's singletons keep the first
     * sign-in); the account page shows the member's own details, the privacy page what the API holds, and saves it through the API.
     */
    @Test
    fun overviewAndEachPageOpen() {
        // The member's privacy settings as the web API holds them (a new account's are the server's defaults).
        val member = webApi.member!!
        webApi.store.put("privacy", member.id, obj("visible_name" to "first_name_only", "can_send_messages_and_buddy_invites" to "everyone_of_my_club",
            "view_profile" to "people_i_follow", "view_progress_pictures" to "nobody", "view_nutrition" to "nobody", "view_progress_and_challenges" to "nobody",
            "view_followers_and_following" to "people_i_follow", "view_exercises" to "people_i_follow", "visible_on_leaderboard" to "visible"), member.id)
        val overview = texts(open(null))
        assertTrue(overview.toString(), overview.containsAll(listOf("Account", "Training", "Notifications", "Privacy", "Help", "Logout")))
        for (route in FitnessSettingScreenRoutes.entries) {
            val settings = open(route)
            val shown = texts(settings) { route != FitnessSettingScreenRoutes.PRIVACY || it.size > 3 }
            assertFalse(settings.isFinishing)
            if (route == FitnessSettingScreenRoutes.ACCOUNT) {
                assertTrue(shown.toString(), shown.contains(member.email))
                click("Delete account")
                // The deletion page names the clubs whose memberships end.
                val deletion = texts(settings) { "Personal information" !in it }
                assertTrue(deletion.toString(), "Personal information" !in deletion && deletion.any { "Stand-in Club" in it })
            }
            if (route == FitnessSettingScreenRoutes.PRIVACY) assertTrue(shown.toString(), shown.contains("First name only"))
        }
        privacyIsSavedThroughTheApi()
    }

    /** The privacy page's save sends the settings through the API, and the page closes once they are saved. */
    private fun privacyIsSavedThroughTheApi() {
        val privacy = open(FitnessSettingScreenRoutes.PRIVACY)
        texts(privacy) { "First name only" in it }
        click("Save")
        texts(privacy) { privacy.isFinishing }
        assertTrue(webApi.standIn.log.toString(), webApi.standIn.log.contains("PUT /api/user/current/privacy -> 200"))
        assertTrue(privacy.isFinishing)
    }
}
