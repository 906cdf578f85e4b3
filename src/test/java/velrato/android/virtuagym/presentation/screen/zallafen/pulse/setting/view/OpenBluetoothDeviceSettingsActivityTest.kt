package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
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
}
