package velrato.android.virtuagym.presentation.screen.club.finder.view

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class PrideRelActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The club finder opens with its list (an app bar that its own behaviour flings, from the layout). */
    @Test
    fun opensWithItsClubList() {
        val screens = ScreenLauncher()
        screens.navigator.openPrideRel(arrayListOf())
        val finder = screens.launch<PrideRelActivity>()
        assertFalse(finder.isFinishing)
    }
}
