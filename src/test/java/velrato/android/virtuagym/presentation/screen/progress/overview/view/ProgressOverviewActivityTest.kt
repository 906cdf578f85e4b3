package velrato.android.virtuagym.presentation.screen.progress.overview.view

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ProgressOverviewActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The progress overview opens for today as the navigator opens it. */
    @Test
    fun opensFromTheNavigator() {
        val screens = ScreenLauncher()
        screens.navigator.openProgressOverview(null)
        assertFalse(screens.launch<ProgressOverviewActivity>().isFinishing)
    }
}
