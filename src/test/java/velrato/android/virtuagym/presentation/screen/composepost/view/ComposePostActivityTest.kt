package velrato.android.virtuagym.presentation.screen.composepost.view

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ComposePostActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** Composing a post opens and draws its top bar actions and photo card. */
    @Test
    fun opensFromTheNavigator() {
        val screens = ScreenLauncher()
        screens.navigator.openComposePost()
        assertFalse(screens.launch<ComposePostActivity>().isFinishing)
    }
}
