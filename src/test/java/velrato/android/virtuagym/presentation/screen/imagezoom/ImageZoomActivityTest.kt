package velrato.android.virtuagym.presentation.screen.imagezoom

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ImageZoomActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A stream image opens zoomed as the stream item opens it. */
    @Test
    fun opensFromAStreamImage() {
        val screens = ScreenLauncher()
        // The intent is built here and handed to launch, so the screen starts with exactly this
        // extra and no other.
        val intent = Intent(screens.host, ImageZoomActivity::class.java).putExtra("extra_image_id", 1L)
        assertFalse(screens.launch<ImageZoomActivity>(intent).isFinishing)
    }
}
