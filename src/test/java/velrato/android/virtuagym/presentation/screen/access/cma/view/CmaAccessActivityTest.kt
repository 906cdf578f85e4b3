package velrato.android.virtuagym.presentation.screen.access.cma.view

import android.os.Looper
import androidx.work.WorkManager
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
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.virtuagym.presentation.screen.onboarding.view.FitnessOnboardingActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The access screen signs a registered member in against the web API stand-in, and refuses a wrong password. */
@RunWith(RobolectricTestRunner::class)
class CmaAccessActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    private fun logIn(email: String, password: String, done: (CmaAccessActivity) -> Boolean): CmaAccessActivity {
        // A member with a profile (the app keeps the birthday as dd-MM-yyyy).
        webApi.store.register(mapOf("email" to "member@example.com", "password" to "secret12", "firstname" to "Mia", "birthday" to "15-06-1990"))
        val activity = Robolectric.buildActivity(CmaAccessActivity::class.java).setup().get().also(::drawFrame)
        activity.binding.email.editText.setText(email)
        activity.binding.password.editText.setText(password)
        activity.binding.loginButton.performClick()
        val deadline = System.currentTimeMillis() + 60_000
        while (!done(activity) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun signInWithRegisteredAccountSyncsAndOpensOnboarding() {
        val activity = logIn("member@example.com", "secret12") { it.isFinishing }

        assertTrue(UserDetails.isLoggedIn)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val sync = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get()
        assertEquals("login sync $sync; stand-in ${webApi.standIn.log}", FitnessOnboardingActivity::class.java.name, next?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordIsRefused() {
        logIn("member@example.com", "wrong-password") { ShadowDialog.getLatestDialog() is MessageDialog }

        assertFalse(UserDetails.isLoggedIn)
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.signuplogin_login_error_message), dialog.message)
    }
}
