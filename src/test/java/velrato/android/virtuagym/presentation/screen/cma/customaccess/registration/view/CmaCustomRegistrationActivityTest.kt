/*
 * Launches the custom registration screen through `ScreenLauncher` with the email and password
 * extras that the access screen sends. One test checks that the screen stays open. The other, at a
 * fixed screen size and density, checks the sign-up button's text.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule
import velrato.android.virtuagym.pro.huxsport.R
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals

@RunWith(RobolectricTestRunner::class)
class CmaCustomRegistrationActivityTest {
    /**
     * The rule signs the member in before each test.
     */
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The custom registration opens with what the access screen typed. */
    @Test
    fun opensFromTheAccessScreen() {
        val screens = ScreenLauncher()
        // The extras carry the email and password the registration starts with.
        val intent = Intent(screens.host, CmaCustomRegistrationActivity::class.java).putExtra("extra_email", "new@example.com").putExtra("extra_password", "secret12")
        assertFalse(screens.launch<CmaCustomRegistrationActivity>(intent).isFinishing)
    }

    /** The registration's sign-up button reads its word (it read "SIGN UP BUTTON"). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun signUpButtonReadsItsWord() {
        val screens = ScreenLauncher()
        val intent = Intent(screens.host, CmaCustomRegistrationActivity::class.java).putExtra("extra_email", "new@example.com").putExtra("extra_password", "secret12")
        val registration = screens.launch<CmaCustomRegistrationActivity>(intent)
        // Compares against the `create_account` string resource rather than a literal, so the
        // check holds in any locale.
        assertEquals(registration.getString(R.string.create_account), registration.binding.signUpButton.text.toString())
    }
}
