package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.os.Looper
import android.widget.TextView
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
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

@RunWith(RobolectricTestRunner::class)
class ScheduleActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * The club schedule opens on the week of the start date, its event list linked to the week pager, and lists the week's classes;
     * of two classes that another member filled, the one whose waiting list the member joined shows "On waiting list", the other "Full".
     */
    @Test
    fun opensTheClubScheduleOnTheStartWeek() {
        val clubId = webApi.store.clubs.keys.first()
        val tomorrow = Timestamp.Factory.now().toSeconds() + 24 * 3600
        for (i in 0 until 4) {
            val start = tomorrow + i * 3600
            webApi.store.put("schedule_event", "${80 + i}", obj("event_start" to start, "event_end" to start + 3000, "max_attendees" to if (i < 2) 1L else 10L, "activity_id" to 5L), 0L, clubId)
        }
        // Another member fills 80 and 81; the member is on 81's waiting list.
        val other = webApi.store.register(mapOf("email" to "other@example.com", "password" to "secret12")).id
        for (event in listOf("80", "81")) webApi.store.put("booking", "$event:$other", obj("event_id" to event), other, clubId)
        webApi.store.put("waiting", "81:${webApi.member!!.id}", obj("event_id" to "81"), webApi.member!!.id, clubId)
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
        drawFrame(schedule, height = 20_000)
        val list = schedule.binding.list
        val status = (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { row ->
            (schedule.items.getOrNull(list.getChildAdapterPosition(row)) as? ScheduleEventItem)?.let { it.event.eventId to row.findViewById<TextView>(R.id.event_participants).text.toString() }
        }.toMap()
        assertEquals("Full", status["80"])
        assertEquals("On waiting list", status["81"])
    }
}
