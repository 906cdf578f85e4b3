package velrato.android.features.connections.presentation.screen.connectionoverview.base.view

import android.app.Activity
import android.health.connect.aidl.IHealthConnectService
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
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers
import velrato.android.virtuagym.presentation.navigation.Navigator

/**
 * The connections overview, as the navigator opens it. Robolectric publishes no "healthconnect"
 * system service, so the test publishes one (a binder that answers nothing) for the platform's
 * HealthConnectManager, as a device with Health Connect has.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionOverviewActivityTest {

    @Before
    fun publishHealthConnectService() {
        ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService::class.java,
            ReflectionHelpers.createNullProxy(IHealthConnectService::class.java))
    }

    @Test
    fun listsTheConnections() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator().apply { activity = host }.openConnectionOverview()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ConnectionOverviewActivity::class.java.name, next.component!!.className)

        val overview = Robolectric.buildActivity(ConnectionOverviewActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(overview.isFinishing)
        assertTrue(overview.adapter.itemCount > 0)
    }
}
