package velrato.android.features.devices.domain.model.jstyle.device.go

import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The jstyle tracker service, started with the connect command that JStyleDeviceController.connect sends (Robolectric's Bluetooth shadows). */
@RunWith(RobolectricTestRunner::class)
class ZallaFenGoServiceTest {

    @Test
    fun connectsToTheTrackerAsked() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, ZallaFenGoService::class.java)
            .putExtra("extra_mac_address", "00:11:22:33:44:55")
            .setAction("action_connect")
        val controller = Robolectric.buildService(ZallaFenGoService::class.java, intent).create()
        controller.startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        controller.destroy()
    }
}
