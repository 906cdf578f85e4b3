package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj

@RunWith(RobolectricTestRunner::class)
class ScheduleActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The club schedule opens on the week of the start date, its event list linked to the week pager, and lists the week's classes. */
    @Test
    fun opensTheClubScheduleOnTheStartWeek() {
        val clubId = webApi.store.clubs.keys.first()
        val tomorrow = Timestamp.Factory.now().toSeconds() + 24 * 3600
        for (i in 0 until 4) {
            val start = tomorrow + i * 3600
            webApi.store.put("schedule_event", "${80 + i}", obj("event_start" to start, "event_end" to start + 3000, "max_attendees" to 10L, "activity_id" to 5L), 0L, clubId)
        }
        val screens = ScreenLauncher()
        screens.navigator.openSchedule(clubId, null, Timestamp.Factory.fromSeconds(tomorrow))
        val schedule = screens.launch<ScheduleActivity>()
        assertFalse(schedule.isFinishing)
        assertTrue(schedule.binding.list.viewPager.adapter != null)
        val deadline = System.currentTimeMillis() + 20_000
        fun events() = schedule.items.filterIsInstance<ScheduleEventItem>().map { it.event.eventId }.sorted()
        while (events().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        assertEquals(webApi.standIn.log.toString(), listOf("80", "81", "82", "83"), events())
    }
}
