/*
 * Tests the custom login screen, opened with a `CmaCustomRegistrationInfo` under
 * "extra_registration_info". Each test builds the activity with Robolectric, clicks the sign-in
 * button and then checks the outcome. The outcomes are a refusal dialog, no dialog, or an
 * activation request in the request log. The login answers off the main thread, so two tests poll
 * the main looper with a deadline instead of idling it once. The rule starts signed out, and
 * `register` puts the account into the rule's store before the screen is opened.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.model.CmaCustomRegistrationInfo
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.drawFrame

@RunWith(RobolectricTestRunner::class)
class CmaCustomLoginActivityTest {
    /**
     * No `signedIn` argument, so each test starts signed out and signs in only through this
     * screen.
     */
    @get:Rule val webApi = WebApiStandInRule()

    /** Opened when the registration's email is in use: it shows the typed email and refuses a wrong password for it. */
    @Test
    fun wrongPasswordForTheAccountInUseIsRefused() {
        // The account exists with `SignedInMember.PASSWORD`, so the "wrong-password" carried by
        // the info is the only mismatch.
        webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia"))
        val app = RuntimeEnvironment.getApplication()
        // As CmaCustomRegistrationPresenter opens it on EMAIL_IN_USE_CONNECT.
        val info = CmaCustomRegistrationInfo(app.getString(R.string.app_name), SignedInMember.EMAIL, "wrong-password", ArrayList())
        val intent = Intent(app, CmaCustomLoginActivity::class.java).putExtra("extra_registration_info", info)
        // `setup()` takes the activity through create, start and resume, and `drawFrame` lays out
        // its views so the button can be clicked.
        val activity = Robolectric.buildActivity(CmaCustomLoginActivity::class.java, intent).setup().get().also(::drawFrame)
        assertEquals(SignedInMember.EMAIL, activity.email)

        activity.binding.signInButton.performClick()
        // Polls for up to 30 seconds: it idles the main looper so that answers posted there run,
        // then sleeps 50 ms. If no `MessageDialog` ever shows, the cast below fails the test.
        val deadline = System.currentTimeMillis() + 30_000
        while (ShadowDialog.getLatestDialog() !is MessageDialog && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // A refused login leaves no member logged in.
        assertFalse(UserDetails.isLoggedIn)
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals(app.getString(R.string.signuplogin_login_error_message), dialog.message)
    }

    /** An email that is not one is not sent to log in: the logging-in dialog does not open. */
    @Test
    fun anInvalidEmailIsNotSent() {
        val app = RuntimeEnvironment.getApplication()
        // "not-an-email" is meant to fail the screen's email check before any request is made.
        val info = CmaCustomRegistrationInfo(app.getString(R.string.app_name), "not-an-email", SignedInMember.PASSWORD, ArrayList())
        val intent = Intent(app, CmaCustomLoginActivity::class.java).putExtra("extra_registration_info", info)
        val activity = Robolectric.buildActivity(CmaCustomLoginActivity::class.java, intent).setup().get().also(::drawFrame)

        activity.binding.signInButton.performClick()
        // One idle is enough, because nothing should have been started off the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // Passes both when no dialog was ever created (null) and when the latest one is already
        // closed.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    /**
     * After the screen was paused and resumed (the app sent to the background and back), signing in is still carried
     * out: the login's answer arrives and the account is connected to the club next.
     */
    @Test
    fun signingInAfterAPauseIsCarriedOut() {
        webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia"))
        val app = RuntimeEnvironment.getApplication()
        val info = CmaCustomRegistrationInfo(app.getString(R.string.app_name), SignedInMember.EMAIL, SignedInMember.PASSWORD, ArrayList())
        val intent = Intent(app, CmaCustomLoginActivity::class.java).putExtra("extra_registration_info", info)
        // The controller is kept so the activity can be driven through further lifecycle steps.
        val controller = Robolectric.buildActivity(CmaCustomLoginActivity::class.java, intent).setup()
        // Pause then resume, as when the app goes to the background and comes back; the click
        // comes only after this.
        controller.pause().resume()

        controller.get().binding.signInButton.performClick()
        val deadline = System.currentTimeMillis() + 30_000
        // Checks the request log for "/activate_user " with its trailing space; such a request is
        // taken to mean the account was connected after logging in.
        val connected = { webApi.standIn.log.any { it.contains("/activate_user ") } }
        while (!connected() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // On failure, the whole request log becomes the assertion message.
        assertTrue(webApi.standIn.log.toString(), connected())
    }
}
