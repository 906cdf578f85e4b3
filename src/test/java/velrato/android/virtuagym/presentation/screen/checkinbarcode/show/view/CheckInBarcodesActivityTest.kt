/*
 * Opens the check-in barcodes screen and adds two barcodes, each through the creation screen
 * started from the toolbar's add icon. Each result is passed back to the barcodes screen. The test
 * then checks that the pager holds one page per barcode, showing that barcode's id and name. It
 * also checks the text of the delete button under the pages.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view.CheckInBarcodeFragment
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idNameTexts
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class CheckInBarcodesActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * Polls for up to 10 seconds of wall-clock time. Each round moves the main looper 100 ms ahead
     * and sleeps 50 ms, so background work has time to post back. If time runs out it returns
     * without failing, and the assertions that follow report the failure.
     */
    private fun idle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** The check-in barcodes open as the /fitness/club/checkinbarcodes link opens them; two barcodes added through the toolbar's add icon, touched, are paged, one page each. */
    @Test
    fun pagesTheBarcodesAddedFromTheDeepLinksScreen() {
        val screens = ScreenLauncher()
        val intent = Intent(screens.host, CheckInBarcodesActivity::class.java)
        val barcodes = screens.launch<CheckInBarcodesActivity>(intent)
        assertFalse(barcodes.isFinishing)

        // One all-digit id and one id with letters and hyphens. mapOf keeps this insertion order
        // for the loop.
        val added = mapOf("8712345678906" to "Gym card", "H3-LOCKER-42" to "Locker")
        for ((id, name) in added) {
            tap(barcodes.findViewById(R.id.add))
            // Robolectric only records the intent started for a result. The creation screen has to
            // be launched from that intent by hand, and its result handed back with receiveResult.
            val opened = shadowOf(barcodes).nextStartedActivityForResult
            val create = ScreenLauncher().launch<CheckInCheckInBarcodeCreateActivity>(opened.intent)
            create.binding.firstEditText.setText(id)
            create.binding.secondEditText.setText(name)
            create.binding.raisedButton.performClick()
            // The creation screen finishes once it has saved and set its result. Reading the
            // result code before then would pass an unset result back.
            idle { create.isFinishing }
            shadowOf(barcodes).receiveResult(opened.intent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        }
        assertFalse(barcodes.isFinishing)

        // Only page fragments whose views exist count. A fragment with no view has no text to
        // read.
        val pages = { barcodes.supportFragmentManager.fragments.filterIsInstance<CheckInBarcodeFragment>().filter { it.view != null } }
        idle { barcodes.adapter.count == 2 && pages().size == 2 }
        assertEquals(2, barcodes.adapter.count)
        // Comparing as maps checks each id against its name regardless of the order the pages
        // appear in.
        assertEquals(added, pages().associate { page ->
            page.requireView().findViewById<TextView>(R.id.barcode_id).text.toString() to page.requireView().findViewById<TextView>(R.id.barcode_name).text.toString()
        })
        // The button under the pages, which asks to delete the barcode, says so (it read "remove button").
        drawFrame(barcodes)
        assertEquals(emptyList<String>(), idNameTexts(barcodes.window.decorView))
        assertEquals(barcodes.getString(R.string.delete), barcodes.binding.removeButton.text.toString())
    }
}
