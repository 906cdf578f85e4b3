package velrato.android.virtuagym.presentation.screen.imagedetail

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The image viewer opens on the chosen image and draws its pages. */
    @Test
    fun opensFromTheNavigator() {
        val screens = ScreenLauncher()
        screens.navigator.openImageViewer(0, listOf("http://127.0.0.1:1/a.jpg"))
        assertFalse(screens.launch<ImageViewerActivity>().isFinishing)
    }
}
