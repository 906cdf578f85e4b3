package velrato.android.features.connections.presentation.screen.connectionoverview.base.view

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.webapi.AppSetting
import velrato.android.virtuagym.presentation.screen.drawFrame

/**
 * The connections overview, as the navigator opens it, on a device with Health Connect
 * (AppSetting.prepareDevice publishes its stand-in for the platform's HealthConnectManager).
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionOverviewActivityTest {

    @Before
    fun device() {
        AppSetting.prepareDevice(RuntimeEnvironment.getApplication())
    }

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
    }
}
