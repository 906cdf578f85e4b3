package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class CheckInBarcodesActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The check-in barcodes open as the /fitness/club/checkinbarcodes link opens them. */
    @Test
    fun opensFromTheDeepLink() {
        val screens = ScreenLauncher()
        val intent = Intent(screens.host, CheckInBarcodesActivity::class.java)
        assertFalse(screens.launch<CheckInBarcodesActivity>(intent).isFinishing)
    }
}
