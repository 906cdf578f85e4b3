package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class LimitedDevicesGuardActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The guard that the home screen opens (HomePresenter) shows for the signed-in member. */
    @Test
    fun showsForTheSignedInMember() {
        val screens = ScreenLauncher()
        // The intent is built by the activity's getIntent from screens.host.
        val guard = screens.launch<LimitedDevicesGuardActivity>(LimitedDevicesGuardActivity.getIntent(screens.host))
        assertFalse(guard.isFinishing)
    }
}
