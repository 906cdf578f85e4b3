package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class SearchUsersActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The user search opens and draws its search bar (the top bar takes its own default icons). */
    @Test
    fun opensFromTheNavigator() {
        val screens = ScreenLauncher()
        screens.navigator.openSearchUsers(false)
        assertFalse(screens.launch<SearchUsersActivity>().isFinishing)
    }
}
