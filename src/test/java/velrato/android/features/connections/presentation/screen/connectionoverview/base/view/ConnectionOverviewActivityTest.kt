package velrato.android.features.connections.presentation.screen.connectionoverview.base.view

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.descendants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.presentation.widget.tabbutton.BrandAwareFilledSelectionButton
import velrato.android.features.devices.presentation.widget.bleScanner.BLEDeviceScannerDialog
import velrato.android.features.devices.presentation.widget.bleScanner.BLEDeviceScannerResultsAdapter
import velrato.android.features.devices.presentation.widget.bleScanner.DeviceItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.webapi.WebApiStandInRule
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The connections overview, as the navigator opens it, on a device with Health Connect
 * (AppSetting.prepareDevice publishes its stand-in for the platform's HealthConnectManager).
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionOverviewActivityTest {

    // a signed-in member, whose account rows (Fitbit, Life Fitness) the list loads from the API
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun listsTheConnections() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator().apply { activity = host }.openConnectionOverview()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ConnectionOverviewActivity::class.java.name, next.component!!.className)

        val overview = Robolectric.buildActivity(ConnectionOverviewActivity::class.java, next).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(overview.isFinishing)
        assertTrue(overview.adapter.itemCount > 0)
        // The account rows (Fitbit's first) show their connect control alone, not a blank button above it.
        fun rows() = overview.findViewById<ViewGroup>(R.id.connection_list).children.filter { it.findViewById<View>(R.id.action) != null }.toList()
        val deadline = System.currentTimeMillis() + 10_000
        while (rows().isEmpty() && System.currentTimeMillis() < deadline) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); drawFrame(overview) }
        assertTrue(rows().isNotEmpty())
        for (row in rows()) assertEquals(listOf(false, true), listOf(R.id.action, R.id.connect_button).map { row.findViewById<View>(it).isShown })
        // A connected account's disconnect button says so (it was a blank bar).
        assertEquals("Disconnect", rows().first().findViewById<TextView>(R.id.disconnect_button).text.toString())
    }

    /** A filter button updated unselected and then selected again shows the fill again. */
    @Test
    fun aFilterButtonSelectedAgainIsFilledAgain() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = BrandAwareFilledSelectionButton(host)
        button.apply { selected = false; updateColors() }
        button.apply { selected = true; updateColors() }
        assertNotNull(button.findViewById<View>(R.id.selection_layout).background)
    }

    /**
     * The device scanner shows no spinner while no scan runs (location is off, so none starts),
     * and no alternate button when it is given no text.
     */
    @Test
    fun theDeviceScannerShowsNoSpinnerWithoutAScan() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator().apply { activity = host }.openConnectionOverview()
        val overview = Robolectric.buildActivity(ConnectionOverviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        Settings.Secure.putInt(overview.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
        val scanner = BLEDeviceScannerDialog(overview, "Scale", null, null, object : BLEDeviceScannerResultsAdapter.Listener {
            override fun onDeviceClicked(device: DeviceItem) {}
        })
        scanner.show()
        shadowOf(Looper.getMainLooper()).idle()
        val spinners = (scanner.window!!.decorView as ViewGroup).descendants.filter { it is ProgressBar && it.isShown }.toList()
        assertEquals(emptyList<View>(), spinners)
        assertFalse(scanner.scannerBinding.alternateButton.isShown)
    }
}
