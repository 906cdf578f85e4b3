package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.presentation.widget.dialog.EditMaxHeartRateDialog
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class OpenBluetoothDeviceSettingsActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A device with no external origin (a Polar band) opens its Bluetooth settings and resumes without tracking one. */
    @Test
    fun opensForADeviceWithoutExternalOrigin() {
        val screens = ScreenLauncher()
        screens.navigator.openBluetoothDeviceSettings(BluetoothDevice.Model.POLAR_DEVICES)
        val settings = screens.launch<OpenBluetoothDeviceSettingsActivity>()
        assertFalse(settings.isFinishing)
        assertEquals(settings.presenter.polarDevice.displayName, settings.binding.connectionName.text.toString())
    }

    /** A max heart rate typed into the row's dialog is stored and shown on the screen after OK; Cancel keeps the old one. */
    @Test
    fun keepsATypedMaxHeartRate() {
        val screens = ScreenLauncher()
        screens.navigator.openBluetoothDeviceSettings(BluetoothDevice.Model.POLAR_DEVICES)
        val settings = screens.launch<OpenBluetoothDeviceSettingsActivity>()
        val old = settings.presenter.userDetails.profileMaxHeartRate
        tap(settings.binding.deviceSettingMaxHeartRateContainer)
        (ShadowDialog.getLatestDialog() as EditMaxHeartRateDialog).incrementPicker.editText.setText("150")
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel)!!)
        assertEquals(old, settings.presenter.userDetails.profileMaxHeartRate)
        Thread.sleep(600) // the row takes a tap again after its click delay, on the wall clock (ClickHandler)
        tap(settings.binding.deviceSettingMaxHeartRateContainer)
        val dialog = ShadowDialog.getLatestDialog() as EditMaxHeartRateDialog
        dialog.incrementPicker.editText.setText("172")
        tap(dialog.findViewById(R.id.button_ok)!!)
        assertEquals(172, settings.presenter.userDetails.profileMaxHeartRate)
        assertEquals("172", settings.binding.deviceSettingMaxHeartRate.text.toString())
    }
}
