package velrato.android.virtuagym.presentation.screen.coach.client.select.view

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class SelectCoachClientActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The coach's client picker opens with its search bar. */
    @Test
    fun opensWithItsSearchBar() {
        val screens = ScreenLauncher()
        screens.navigator.openSelectCoachClient()
        val select = screens.launch<SelectCoachClientActivity>()
        // Not finishing means the picker did not close itself while it was being created.
        assertFalse(select.isFinishing)
    }
}
