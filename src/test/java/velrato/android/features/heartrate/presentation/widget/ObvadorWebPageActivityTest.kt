/*
 * Launches ObvadorWebPageActivity from an intent built for WebPageActivity and retargeted at the
 * subclass, with a zone id extra. It then checks that the page does not finish itself once the
 * main looper has run its queued work.
 */
package velrato.android.features.heartrate.presentation.widget

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The heart-rate zone's web page, with the intent Navigator.openObvador builds. */
@RunWith(RobolectricTestRunner::class)
class ObvadorWebPageActivityTest {

    @Test
    fun opensTheZonePage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = WebPageActivity.createIntent(host, "https://example.invalid/web-app/obvador?zone_id=z1", "Zone")
        // setClass only swaps the component, so the URL and title extras that createIntent put in
        // still reach the subclass.
        intent.setClass(host, ObvadorWebPageActivity::class.java)
        intent.putExtra("extra_zone_id", "z1")
        val page = Robolectric.buildActivity(ObvadorWebPageActivity::class.java, intent).setup().get().also(::drawFrame)
        // Idling runs the work that setup posted, which is where the page could decide to finish.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)
    }
}
