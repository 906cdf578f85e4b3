package velrato.android.virtuagym.presentation.screen.groupsearch.view

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class GroupSearchActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The group search opens as the navigator opens it for a signed-in member. */
    @Test
    fun opensFromTheNavigator() {
        val screens = ScreenLauncher()
        screens.navigator.openGroupSearch(false, false)
        // isFinishing stays false only if the activity did not close itself while being created.
        assertFalse(screens.launch<GroupSearchActivity>().isFinishing)
    }
}
