package velrato.android.virtuagym.presentation.screen.youtube

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class YoutubeVideoActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A YouTube video opens as the navigator opens it. */
    @Test
    fun opensFromTheNavigator() {
        val screens = ScreenLauncher()
        screens.navigator.openYoutubeVideo("abc")
        // The only check is that the screen did not close itself on launch.
        assertFalse(screens.launch<YoutubeVideoActivity>().isFinishing)
    }
}
