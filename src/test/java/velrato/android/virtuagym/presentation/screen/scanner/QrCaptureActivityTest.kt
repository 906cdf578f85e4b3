/*
 * Checks only that the QR capture screen, opened by a signed-in member through the navigator with
 * the current time, launches without finishing at once.
 */
package velrato.android.virtuagym.presentation.screen.scanner

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class QrCaptureActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The QR capture screen opens as the navigator opens it. */
    @Test
    fun opensFromTheNavigator() {
        val screens = ScreenLauncher()
        screens.navigator.openQrCapture(Timestamp.Factory.now())
        // isFinishing true would mean the activity closed itself while launching.
        assertFalse(screens.launch<QrCaptureActivity>().isFinishing)
    }
}
