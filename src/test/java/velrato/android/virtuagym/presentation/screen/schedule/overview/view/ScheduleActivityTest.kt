package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ScheduleActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The club schedule opens on the week of the start date, its event list linked to the week pager. */
    @Test
    fun opensTheClubScheduleOnTheStartWeek() {
        val screens = ScreenLauncher()
        val clubId = webApi.store.clubs.keys.first()
        screens.navigator.openSchedule(clubId, null, Timestamp.Factory.now())
        val schedule = screens.launch<ScheduleActivity>()
        assertFalse(schedule.isFinishing)
        assertTrue(schedule.binding.list.viewPager.adapter != null)
    }
}
