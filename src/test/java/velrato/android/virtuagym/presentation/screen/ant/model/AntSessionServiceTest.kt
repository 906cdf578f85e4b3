package velrato.android.virtuagym.presentation.screen.ant.model

import android.os.Looper
import cn.belnolix.hublink.manager.HubLinkManager
import cn.belnolix.hublink.manager.entity.DataSourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.webapi.WebApiStandInRule

/** The club's ANT hub session as the coach's session screen starts it: the hub link on the USB serial port. */
@RunWith(RobolectricTestRunner::class)
class AntSessionServiceTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun startingTheClubShareRunsInTheForegroundAndOpensTheHubLink() {
        val app = RuntimeEnvironment.getApplication()
        AntSessionService.sendCommand(app, "action_command_start_club_share")
        val service = Robolectric.buildService(AntSessionService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()

        val end = System.currentTimeMillis() + 10_000
        // the start runs on the IO dispatcher; the link is ready once init has taken its transport
        while (HubLinkManager.instance?.config?.transport == null) {
            check(System.currentTimeMillis() < end) { "the session did not start" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(192205 + 471, shadowOf(service).lastForegroundNotificationId)
        assertEquals(DataSourceType.SerialPort, HubLinkManager.instance.config.dataSourceType)
        // no FTDI hub on USB here: the link stays shut, so nothing is sent to a hub
        assertFalse(HubLinkManager.instance.logEnabled)
    }

    /** A USB hub plugged in again before any session started (a fresh service) is ignored, not a crash. */
    @Test
    fun aReplugBeforeTheStartIsIgnored() {
        val app = RuntimeEnvironment.getApplication()
        AntSessionService.sendCommand(app, "action_command_on_usb_replugged_in")
        Robolectric.buildService(AntSessionService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
    }
}
