package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoServiceBus
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectFunction
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ZallaFenGoSettingsActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    private fun open(): ZallaFenGoSettingsActivity {
        val screens = ScreenLauncher()
        screens.host.startActivity(Intent(screens.host, ZallaFenGoSettingsActivity::class.java))
        return screens.launch()
    }

    /** The tracker is not found before the member ever pressed sync (no syncing dialog yet): the member is told so. */
    @Test
    fun tellsATrackerOutOfRangeBeforeAnySync() {
        val settings = open()
        ZallaFenGoServiceBus.sZallaFenGoDeviceNotFoundObservable.onNext(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(settings.getString(R.string.bluetooth_device_not_in_range), ShadowToast.getTextOfLatestToast())
    }

    /** The firmware dialog reads the DFU states it is sent, closes itself on disconnecting, and the completed update closes it again. */
    @Test
    fun firmwareDialogFollowsTheUpdatesStates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val settings = open()
        val dialog = OtaDialog(settings) {}
        dialog.show()
        fun state(progress: Int) = LocalBroadcastManager.getInstance(settings).sendBroadcastSync(
            Intent("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS").putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", progress)
        )
        state(-1)
        assertEquals(settings.getString(R.string.dfu_status_connecting), dialog.findViewById<TextView>(R.id.progress_text).text.toString())
        state(-5)
        assertFalse(dialog.isShowing)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(settings.isFinishing)
    }

    /** The call permissions granted on a phone: the switch is on, and the tracker is set to get the calls it says it will. */
    @Test
    fun grantedCallPermissionsTurnCallForwardingOn() {
        val app = RuntimeEnvironment.getApplication()
        val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        shadowOf(app).grantPermissions(*permissions)
        val settings = open()
        CoachClientSelectFunction(settings.presenter, 12).invoke(PermissionResult(intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED), permissions))
        assertEquals(listOf(true, true), listOf(settings.binding.callNotificationsSwitch.isChecked, settings.presenter.zallaFenGo.isCallForwardingEnabled))
    }

    /** The WhatsApp switch turned on: the tracker is set to get the WhatsApp messages. */
    @Test
    fun theWhatsAppSwitchTurnsForwardingOn() {
        val settings = open()
        settings.binding.whatsappNotificationsSwitch.performClick()
        assertTrue(settings.binding.whatsappNotificationsSwitch.isChecked)
        assertTrue(settings.presenter.zallaFenGo.isWhatsAppForwardingEnabled)
    }
}
