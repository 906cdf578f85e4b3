package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class CmaCustomRegistrationActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The custom registration opens with what the access screen typed. */
    @Test
    fun opensFromTheAccessScreen() {
        val screens = ScreenLauncher()
        val intent = Intent(screens.host, CmaCustomRegistrationActivity::class.java).putExtra("extra_email", "new@example.com").putExtra("extra_password", "secret12")
        assertFalse(screens.launch<CmaCustomRegistrationActivity>(intent).isFinishing)
    }
}
