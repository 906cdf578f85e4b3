/*
 * Starts the barcode creation screen from the ScreenLauncher's host activity, as the barcodes
 * screen's add item starts it. The screen must stay open.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class CheckInCheckInBarcodeCreateActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** Adding a check-in barcode opens as the barcodes screen's add item opens it. */
    @Test
    fun opensFromTheBarcodes() {
        val screens = ScreenLauncher()
        val intent = Intent(screens.host, CheckInCheckInBarcodeCreateActivity::class.java)
        // isFinishing is false only if the activity did not close itself while starting.
        assertFalse(screens.launch<CheckInCheckInBarcodeCreateActivity>(intent).isFinishing)
    }
}
