/*
 * Checks under Robolectric that ExploreSearchActivity stays open when launched from the
 * ScreenLauncher's host with a plain explicit intent.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ExploreSearchActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The explore search opens as the explore tab's search opens it. */
    @Test
    fun opensFromExplore() {
        val screens = ScreenLauncher()
        // The intent carries no extras, so the activity has to stay open without any.
        val intent = Intent(screens.host, ExploreSearchActivity::class.java)
        assertFalse(screens.launch<ExploreSearchActivity>(intent).isFinishing)
    }
}
