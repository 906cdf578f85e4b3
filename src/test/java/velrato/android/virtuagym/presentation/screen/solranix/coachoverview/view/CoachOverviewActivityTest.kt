package velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class CoachOverviewActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The coach overview opens as its deep link opens it. */
    @Test
    fun opensFromTheDeepLink() {
        val screens = ScreenLauncher()
        val intent = Intent(screens.host, CoachOverviewActivity::class.java)
        assertFalse(screens.launch<CoachOverviewActivity>(intent).isFinishing)
    }
}
