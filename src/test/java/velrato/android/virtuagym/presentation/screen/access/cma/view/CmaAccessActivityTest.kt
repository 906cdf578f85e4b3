package velrato.android.virtuagym.presentation.screen.access.cma.view

import android.content.ComponentName
import android.graphics.Color
import android.os.Binder
import android.os.Looper
import android.permission.IPermissionController
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import velrato.android.virtuagym.presentation.screen.onboarding.view.FitnessOnboardingActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.tap

/** The access screen signs a registered member in against the web API stand-in, and refuses a wrong password. */
@RunWith(RobolectricTestRunner::class)
class CmaAccessActivityTest {
    /**
     * The rule's store holds the registered accounts and members; its log lists the requests it
     * served, which failure messages print.
     */
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * Always registers the same member, whatever is passed, so the passed credentials decide
     * whether the sign-in matches. Returns once done says so or 60 seconds have passed, so a
     * timeout shows up in the caller's assertions.
     */
    private fun logIn(email: String, password: String, done: (CmaAccessActivity) -> Boolean): CmaAccessActivity {
        // A member with a profile (the app keeps the birthday as dd-MM-yyyy).
        webApi.store.register(mapOf("email" to "member@example.com", "password" to "secret12", "firstname" to "Mia", "birthday" to "15-06-1990"))
        // setup() takes the activity through create, start and resume; drawFrame lays the views
        // out before the fields are filled in.
        val activity = Robolectric.buildActivity(CmaAccessActivity::class.java).setup().get().also(::drawFrame)
        activity.binding.email.editText.setText(email)
        activity.binding.password.editText.setText(password)
        activity.binding.loginButton.performClick()
        // The wait uses the wall clock and sleeps 50 ms between idles, so work off the main thread
        // can move forward before the next check.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done(activity) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return activity
    }

    /**
     * The screen reads top down as its code uses it (e-mail, password, log in, forgot password, or, register), each in
     * words, and the agreement's links are the app's own and the brand's, each in a colour that shows on the screen.
     */
    @Test
    fun showsItsFieldsInOrderInWordsAndReadableLinks() {
        val activity = Robolectric.buildActivity(CmaAccessActivity::class.java).setup().get().also(::drawFrame)
        val b = activity.binding
        // Each entry is the view's top y in the window. The sorted, distinct list equals the
        // original only if the tops strictly increase: [100, 200, 200] fails because distinct
        // drops the second 200.
        val tops = listOf(b.email, b.password, b.loginButton, b.forgotPasswordButton, b.orText, b.registerButton).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertEquals(tops.sorted().distinct(), tops)
        for (text in listOf(b.email.editText.hint, b.password.editText.hint, b.loginButton.text, b.forgotPasswordButton.text, b.orText.text, b.registerButton.text)) {
            // The message names the offending text; a null or blank hint or label fails, and so
            // does one containing "button" in any case.
            assertTrue("'$text'", !text.isNullOrBlank() && !text.contains("button", ignoreCase = true))
        }
        val agreement = b.agreementOfUse.text as Spanned
        val links = agreement.getSpans(0, agreement.length, ClickableSpan::class.java)
        // The number of links must equal the number of distinct words they cover, so two links
        // over the same text fail.
        assertEquals(links.size, links.map { agreement.substring(agreement.getSpanStart(it), agreement.getSpanEnd(it)) }.distinct().size)
        // updateDrawState sets the colour the link draws with on a fresh paint; that colour must
        // not be white.
        for (link in links) assertNotEquals(Color.WHITE, TextPaint().also(link::updateDrawState).color)
    }

    @Test
    fun signInWithRegisteredAccountSyncsAndOpensOnboarding() {
        // Here the sign-in counts as done once the activity is finishing.
        val activity = logIn("member@example.com", "secret12") { it.isFinishing }

        assertTrue(UserDetails.isLoggedIn)
        // nextStartedActivity gives the first intent started through the application, or null if
        // there was none; a null makes the class-name assertion fail.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The sync's work infos only go into the failure message.
        val sync = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get()
        assertEquals("login sync $sync; stand-in ${webApi.standIn.log}", FitnessOnboardingActivity::class.java.name, next?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordIsRefused() {
        // The wait ends when the latest dialog is a MessageDialog, the refusal.
        logIn("member@example.com", "wrong-password") { ShadowDialog.getLatestDialog() is MessageDialog }

        assertFalse(UserDetails.isLoggedIn)
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.signuplogin_login_error_message), dialog.message)
    }

    /** Enter pressed once in the password field (a key down and its up) signs in once. */
    @Test
    fun enterInThePasswordFieldSignsInOnce() {
        // This member has no birthday; the e-mail and password match what the test types below,
        // apart from the password.
        webApi.store.register(mapOf("email" to "member@example.com", "password" to "secret12", "firstname" to "Mia"))
        // The platform's permission controller, which Robolectric doesn't serve (the sign-out gives Health Connect's permissions back).
        val controller = Binder().apply { attachInterface(ReflectionHelpers.createNullProxy(IPermissionController::class.java), IPermissionController.DESCRIPTOR) }
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(ComponentName("org.robolectric.permissioncontroller", "org.robolectric.permissioncontroller.PermissionControllerManagerService"), controller)
        val activity = Robolectric.buildActivity(CmaAccessActivity::class.java).setup().get().also(::drawFrame)
        activity.binding.email.editText.setText("member@example.com")
        // A wrong password makes the sign-in end in an error dialog, which gives the test a point
        // at which to stop waiting before it counts requests.
        activity.binding.password.editText.setText("wrong-password")
        activity.binding.password.editText.requestFocus()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // Both halves of the key press are sent; the assertion below fails if each half starts its
        // own sign-in.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        idleUntil(60) { ShadowDialog.getLatestDialog() is MessageDialog }

        // The sign-in asks for the member with the typed credentials.
        fun signIns() = webApi.standIn.log.toList().filter { it.startsWith("GET /api/v0/user/current ->") }
        // A second request is not expected, so this wait runs its full time, giving a late
        // duplicate the chance to be counted.
        idleUntil(3) { signIns().size > 1 }
        assertEquals("stand-in ${webApi.standIn.log}", 1, signIns().size)
    }

    /** A member without a club is shown the app's error and stays on the access screen, signed out. */
    @Test
    fun memberWithoutAClubIsToldAndStaysSignedOut() {
        // register returns the account; removing its member rows leaves the account with no club.
        val account = webApi.store.register(mapOf("email" to "member@example.com", "password" to "secret12", "firstname" to "Mia"))
        webApi.store.members.removeAll { it.userId == account.id }
        // The platform's permission controller, which Robolectric doesn't serve (the sign-out gives Health Connect's permissions back).
        val controller = Binder().apply { attachInterface(ReflectionHelpers.createNullProxy(IPermissionController::class.java), IPermissionController.DESCRIPTOR) }
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(ComponentName("org.robolectric.permissioncontroller", "org.robolectric.permissioncontroller.PermissionControllerManagerService"), controller)
        val activity = Robolectric.buildActivity(CmaAccessActivity::class.java).setup().get().also(::drawFrame)
        activity.binding.email.editText.setText("member@example.com")
        activity.binding.password.editText.setText("secret12")
        tap(activity.binding.loginButton)
        // The wait ends on a PromptDialog, the dialog this case shows.
        idleUntil(60) { ShadowDialog.getLatestDialog() is PromptDialog }

        val dialog = ShadowDialog.getLatestDialog() as PromptDialog
        assertEquals(activity.getString(R.string.error_end_user_requests_cma_access), dialog.message)
        assertTrue(dialog.isShowing)
        // The loading dialog must be closed by the time the prompt shows.
        assertFalse(activity.presenter.accessView.loadingDialog.isShowing)
        assertFalse(UserDetails.isLoggedIn)
        assertFalse(activity.isFinishing)
        // No other screen was started from the access screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
