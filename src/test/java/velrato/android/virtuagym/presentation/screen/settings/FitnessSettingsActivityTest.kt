package velrato.android.virtuagym.presentation.screen.settings

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.permission.IPermissionController
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.composeNodes
import velrato.android.virtuagym.presentation.screen.composeTexts
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.webapi.WebApiStandInRule
import velrato.android.virtuagym.presentation.screen.drawFrame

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
        return Robolectric.buildActivity(FitnessSettingsActivity::class.java, screens.opened()).setup().get().also(::drawFrame)
    }

    /** The texts that the screen's composition shows, once [done] holds for them (the API answers on other threads). */
    private fun texts(activity: FitnessSettingsActivity, done: (List<String>) -> Boolean = { true }): List<String> {
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val shown = composeTexts(activity.window.decorView)
            if (done(shown) || System.currentTimeMillis() > deadline) return shown
            Thread.sleep(50)
        }
    }

        /** The semantics nodes of every window of the app, the topmost window first (dialogs and bottom sheets have their own). */
    private fun allNodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val windows = global.getMethod("getWindowViews").invoke(global.getMethod("getInstance").invoke(null)) as List<View>
        return windows.reversed().flatMap { composeNodes(it) }
    }

    /** Types [text] into the [index]th text field shown, as the keyboard would. */
    private fun type(index: Int, text: String) {
        val field = allNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** Taps the clickable element that shows [text], in any window of the app (bottom sheets have their own). */
    private fun click(text: String) {
        fun clickable(n: SemanticsNode?): SemanticsNode? = if (n == null || n.config.getOrNull(SemanticsActions.OnClick) != null) n else clickable(n.parent)
        val node = allNodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.firstNotNullOfOrNull { clickable(it) }
            ?: error("no \"$text\" to tap: " + allNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } })
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The overview and each page that a route names open (one signed-in test: the app's singletons keep the first
     * sign-in); the account page shows the member's own details, the privacy page what the API holds. Then each page's
     * setting as a member changes it: privacy, the name, a social notification, the coach, help's links, and last the
     * account's deletion.
     */
    @Test
    fun overviewAndEachPageOpen() {
        // The member's account is new: its privacy page shows the privacy settings that a new account holds.
        val member = webApi.member!!
        val overview = texts(open(null))
        assertTrue(overview.toString(), overview.containsAll(listOf("Account", "Training", "Notifications", "Privacy", "Help", "Logout", "Version 11.4.6")))
        for (route in FitnessSettingScreenRoutes.entries) {
            val settings = open(route)
            val shown = texts(settings) { route != FitnessSettingScreenRoutes.PRIVACY || it.size > 3 }
            assertFalse(settings.isFinishing)
            if (route == FitnessSettingScreenRoutes.ACCOUNT) assertTrue(shown.toString(), shown.contains(member.email))
            if (route == FitnessSettingScreenRoutes.PRIVACY) assertTrue(shown.toString(), shown.contains("Full name"))
        }
        privacyIsSavedThroughTheApi()
        nameIsSavedThroughTheApi()
        socialNotificationsAreSavedThroughTheApi()
        coachIsStoredForTheSync()
        helpOpensTheMailAndTheStore()
        accountIsDeletedThroughTheApi()
    }

    /** The account page's name dialog sends the new name through the API. */
    private fun nameIsSavedThroughTheApi() {
        val account = open(FitnessSettingScreenRoutes.ACCOUNT)
        texts(account) { "Name" in it }
        click("Name")
        type(0, "Mia")
        type(1, "Berg")
        click("OK")
        val shown = texts(account) { "Mia Berg" in it }
        assertEquals(webApi.standIn.log.toString(), listOf("Mia", "Berg"), listOf(webApi.member!!.user["firstname"], webApi.member!!.user["lastname"]))
        // The dialog closed once the name was saved.
        assertTrue(shown.toString(), "Mia Berg" in shown && allNodes().none { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "OK" } })
    }

    /** The social notifications page: a push option switched on and Done send the member's settings through the API. */
    private fun socialNotificationsAreSavedThroughTheApi() {
        val notifications = open(FitnessSettingScreenRoutes.NOTIFICATIONS)
        texts(notifications) { "Enable notifications" in it }
        click("Enable notifications")
        fun settingsReads() = webApi.standIn.log.count { it.startsWith("GET") && "user/current/settings" in it }
        val reads = settingsReads()
        click("Social tab title")
        // the page reloads the member's settings, which drops a toggle made before they are in (updateSocialSetting)
        texts(notifications) { settingsReads() > reads && "Notification settings social like" in it }
        click("Notification settings social like")
        click("Done uppercase")
        val member = webApi.member!!
        texts(notifications) { webApi.store.rows("user_settings").any { r -> r.owner == member.id && r.data["push_social_likes"] != null } }
        val sent = webApi.store.rows("user_settings").single { it.owner == member.id }.data
        assertEquals(webApi.standIn.log.toString(), 1L, (sent["push_social_likes"] as Number).toLong())
    }

    /**
     * The training page's coach: the female half of the coach video picks her; the avatar type is stored with the change
     * marker that the user settings sync's send reads (UserSettingsSyncTask), and the overview's Sync sends her to the
     * API before it loads the server's settings, so she stays chosen.
     */
    private fun coachIsStoredForTheSync() {
        val training = open(FitnessSettingScreenRoutes.TRAINING)
        texts(training) { "Coach" in it }
        click("Coach")
        texts(training) { "Audio setting sound effects" !in it }
        // Opening the page stamps the marker too; the tap has to.
        VelratoAppBase.prefs.putLong(0L, "usersettings.lastmodified")
        // The page's two halves (its back arrow is a button of its own).
        val halves = composeNodes(training.window.decorView).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Role) == null }
        assertEquals(2, halves.size)
        halves.minBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, VelratoAppBase.prefs.getInt("usersettings.avatar_type", -1))
        assertTrue(VelratoAppBase.prefs.getLong("usersettings.lastmodified", 0L) > 0)
        val overview = open(null)
        texts(overview) { "Sync" in it }
        val full = FitnessSyncWorkerType.FULL_SYNC.type
        fun syncs() = WorkManager.getInstance(overview).getWorkInfosForUniqueWork(full.syncType.type).get()
        val before = syncs().map { it.id }
        click("Sync")
        texts(overview) { syncs().any { it.id !in before && full.workerClass.name in it.tags && it.state.isFinished } }
        val sent = webApi.store.rows("user_settings").single { it.owner == webApi.member!!.id }.data
        assertEquals(webApi.standIn.log.toString(), 1L, (sent["avatar_type"] as Number?)?.toLong())
        assertEquals(1, VelratoAppBase.prefs.getInt("usersettings.avatar_type", -1))
    }

    /** The help page: a problem is reported by e-mail to support, and a review opens the store. */
    private fun helpOpensTheMailAndTheStore() {
        val help = open(FitnessSettingScreenRoutes.HELP)
        texts(help) { "Feedback options problem" in it }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        click("Feedback options problem")
        val mail = app.nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("consumer-support-en@acmefitness.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("app bug"))
        click("Feedback options review")
        val store = app.nextStartedActivity
        assertEquals(store.toString(), Intent.ACTION_VIEW, store.action)
        assertTrue(store.toString(), store.dataString!!.endsWith(help.packageName))
    }

    /** The deletion page: the code it shows, typed in, deletes the account through the API and signs the member out. */
    private fun accountIsDeletedThroughTheApi() {
        // The platform's permission controller, which Robolectric doesn't serve (the sign-out gives Health Connect's
        // permissions back).
        val app = RuntimeEnvironment.getApplication()
        val controller = Binder().apply { attachInterface(ReflectionHelpers.createNullProxy(IPermissionController::class.java), IPermissionController.DESCRIPTOR) }
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("org.robolectric.permissioncontroller", "org.robolectric.permissioncontroller.PermissionControllerManagerService"), controller)
        val account = open(FitnessSettingScreenRoutes.ACCOUNT)
        texts(account) { "Delete account" in it }
        click("Delete account")
        val member = webApi.member!!
        // The deletion page names the clubs whose memberships end, and the code to confirm with.
        val deletion = texts(account) { "Personal information" !in it && it.any { t -> t.matches(Regex("\\d{6}")) } }
        assertTrue(deletion.toString(), deletion.any { "Stand-in Club" in it })
        type(0, deletion.first { it.matches(Regex("\\d{6}")) })
        click("Delete account")
        texts(account) { shadowOf(account).peekNextStartedActivity() != null }
        assertFalse(webApi.standIn.log.toString(), member.id in webApi.store.accounts)
        assertEquals(CmaAccessActivity::class.java.name, shadowOf(account).nextStartedActivity.component?.className)
        assertFalse(UserDetails.isLoggedIn)
    }

    /** The privacy page's save sends the settings through the API, and the page closes once they are saved. */
    private fun privacyIsSavedThroughTheApi() {
        val privacy = open(FitnessSettingScreenRoutes.PRIVACY)
        texts(privacy) { "Full name" in it }
        click("Save")
        texts(privacy) { privacy.isFinishing }
        assertTrue(webApi.standIn.log.toString(), webApi.standIn.log.contains("PUT /api/user/current/privacy -> 200"))
        assertTrue(privacy.isFinishing)
    }
}
