package velrato.android.virtuagym.presentation.screen.schedule.webview

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ScheduleWebviewActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The web schedule shows the club's web schedule page in its content frame, opened on the given week. */
    @Test
    fun showsTheWebScheduleOfTheWeek() {
        val screens = ScreenLauncher()
        screens.navigator.openScheduleWebview(Timestamp.Factory.now())
        val activity = screens.launch<ScheduleWebviewActivity>()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content)
        assertTrue(fragment is ClubWebSchedule)
        assertTrue((fragment as ClubWebSchedule).specificDate!!.startsWith("/week/"))
    }
}
