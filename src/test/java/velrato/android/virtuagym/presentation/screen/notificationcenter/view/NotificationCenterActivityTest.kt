package velrato.android.virtuagym.presentation.screen.notificationcenter.view

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class NotificationCenterActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The notification center opens as the profile header opens it. */
    @Test
    fun opensFromTheProfile() {
        val screens = ScreenLauncher()
        val intent = Intent(screens.host, NotificationCenterActivity::class.java)
        assertFalse(screens.launch<NotificationCenterActivity>(intent).isFinishing)
    }
}
