package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterInteractor
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleHeaderItem
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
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
        val tomorrow = Timestamp.Factory.startOfDayOffset(1).toSeconds() + 8 * 3600  // the four classes on one day, whatever the hour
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

    /** A day's classes are listed in the order of their start, the earliest first (the club's schedule sends them so). */
    @Test
    fun listsADaysClassesInTheOrderOfTheirStart() {
        val clubId = webApi.store.clubs.keys.first()
        val tomorrow = Timestamp.Factory.startOfDayOffset(1).toSeconds() + 8 * 3600  // the three classes on one day, whatever the hour
        for (i in 0 until 3) {
            val start = tomorrow + i * 3600
            webApi.store.put("schedule_event", "${70 + i}", obj("event_start" to start, "event_end" to start + 3000, "max_attendees" to 10L, "activity_id" to 5L), 0L, clubId)
        }
        val screens = ScreenLauncher()
        screens.navigator.openSchedule(clubId, null, Timestamp.Factory.fromSeconds(tomorrow))
        val schedule = screens.launch<ScheduleActivity>()
        idleUntil { schedule.items.count { it is ScheduleEventItem } == 3 }
        assertEquals(webApi.standIn.log.toString(), listOf("70", "71", "72"), schedule.items.filterIsInstance<ScheduleEventItem>().map { it.event.eventId })
    }

    /**
     * A schedule link with its parts behind hash marks, as a club's links carry them, opens the schedule on the link's
     * date, also after another part (the date was read from the link's query, which such a link has not, and today opened).
     */
    @Test
    fun aScheduleLinkOpensOnItsDate() {
        val day = Timestamp.Factory.now().plusDays(2)
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(day.timeInMillis))
        val screens = ScreenLauncher()
        val link = HomeActivity.createNotificationIntent(screens.host, true).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("fitapp://app.fitapp.example/fitness/club/schedule#categories=24#date=$date"))
        val opened = shadowOf(Robolectric.buildActivity(HomeActivity::class.java, link).create().get()).nextStartedActivity
        assertEquals(ScheduleActivity::class.java.name, opened.component?.className)
        assertTrue((opened.getSerializableExtra("extra_start_date") as Timestamp).isSameDay(day))
    }

    /**
     * The pinned day header lies over the list's top, on the first visible day's own header row (so each day's name
     * shows once), and reads the next day once the list has scrolled that day's header row to the top.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun pinsTheFirstVisibleDaysHeaderOverItsRow() {
        val clubId = webApi.store.clubs.keys.first()
        // A week in the future, from its first day: one class on its first day, eight on the second.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 14); set(Calendar.DAY_OF_WEEK, firstDayOfWeek); set(Calendar.HOUR_OF_DAY, 8) }.timeInMillis / 1000
        for (i in 0 until 9) {
            val start = if (i == 0) day else day + 24 * 3600 + i * 3600
            webApi.store.put("schedule_event", "${90 + i}", obj("event_start" to start, "event_end" to start + 3000, "max_attendees" to 10L, "activity_id" to 5L), 0L, clubId)
        }
        val screens = ScreenLauncher()
        screens.navigator.openSchedule(clubId, null, Timestamp.Factory.fromSeconds(day))
        val schedule = screens.launch<ScheduleActivity>()
        idleUntil { schedule.items.count { it is ScheduleEventItem } == 9 }
        drawFrame(schedule)
        val list = schedule.binding.list
        val sticky = schedule.binding.stickyHeader
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        fun headerRows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { schedule.items[list.getChildAdapterPosition(it)] is ScheduleHeaderItem }
        fun title(row: View) = (schedule.items[list.getChildAdapterPosition(row)] as ScheduleHeaderItem).title
        val first = headerRows().first()
        assertEquals(top(sticky), top(first))
        assertEquals(title(first), sticky.text.toString())
        val next = headerRows()[1]
        list.scrollBy(0, top(next) - top(list))
        drawFrame(schedule)
        assertEquals(top(sticky), top(next))
        assertEquals(title(next), sticky.text.toString())
    }

    /** In the week strip the selected day's name and number stand out from its brand-coloured box. */
    @Test
    fun theSelectedDayReadsOnItsBox() {
        val screens = ScreenLauncher()
        screens.navigator.openSchedule(webApi.store.clubs.keys.first(), null, Timestamp.Factory.now())
        val schedule = screens.launch<ScheduleActivity>()
        fun selected(view: View): WeekPagerDayView? = if (view is WeekPagerDayView) view.takeIf { it.indicatorShown && it.isShown }
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { selected(group.getChildAt(it)) } }
        idleUntil { selected(schedule.binding.weekPager) != null }
        val day = selected(schedule.binding.weekPager)!!
        val box = day.findViewById<View>(R.id.selected_state).backgroundTintList!!.defaultColor
        for (text in listOf(R.id.selected_day_name, R.id.selected_day_number).map { day.findViewById<TextView>(it) }) {
            assertTrue("${text.text}: ${Integer.toHexString(text.currentTextColor)} on ${Integer.toHexString(box)}", Math.abs(Color.luminance(text.currentTextColor) - Color.luminance(box)) > 0.3f)
        }
    }

    /** Each day of the week strip reads: today's cell as the schedule opens on it, and every cell after another day and today are picked by touch. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun eachDayOfTheWeekStripReads() {
        val clubId = webApi.store.clubs.keys.first()
        val start = Timestamp.Factory.now().toSeconds() + 24 * 3600
        webApi.store.put("schedule_event", "87", obj("event_start" to start, "event_end" to start + 3000, "max_attendees" to 10L, "activity_id" to 5L), 0L, clubId)
        val screens = ScreenLauncher()
        screens.navigator.openSchedule(clubId, null, Timestamp.Factory.now())
        val schedule = screens.launch<ScheduleActivity>()
        fun cells(view: View): List<WeekPagerDayView> = if (view is WeekPagerDayView) listOf(view).filter { it.isShown && it.getGlobalVisibleRect(Rect()) }
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cells(g.getChildAt(it)) } }.orEmpty()
        // A cell reads when the state it stands in (on its box when selected) is shown, not faded out.
        fun reads(cell: WeekPagerDayView) = cell.findViewById<View>(if (cell.indicatorShown) R.id.selected_state else R.id.unselected_state).let { it.isShown && it.alpha == 1f }
        idleUntil { schedule.items.any { it is ScheduleEventItem } }
        idleUntil(1) { false }
        val today = cells(schedule.binding.weekPager).single { it.dayTimestamp.isToday }
        assertTrue(reads(today))
        tap(cells(schedule.binding.weekPager).first { !it.dayTimestamp.isToday })
        tap(today)
        idleUntil(1) { false }
        assertTrue(cells(schedule.binding.weekPager).all(::reads))
    }

    /**
     * The activity filter's sheet of seven activities shows them, one row each, and its Show results button on a phone's
     * screen; its Deselect all unticks a ticked one; a touch on Show results applies the two ticked activities, and the
     * schedule lists only their classes.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun appliesTheTickedActivitiesOfTheFilterSheet() {
        val names = listOf("Spinning", "Yoga", "Pilates", "Boxing", "Zumba", "Rowing", "Barre")
        names.forEachIndexed { i, name -> webApi.store.put("activity_definition", 6001 + i, obj("name" to name, "type" to 0), owner = 0) }
        // Signed in again, so that the login sync stores the new activities, which the filter offers.
        SignedInMember.signIn(webApi.standIn)
        val clubId = webApi.store.clubs.keys.first()
        val tomorrow = Timestamp.Factory.startOfDayOffset(1).toSeconds() + 8 * 3600  // the seven classes on one day, whatever the hour
        names.indices.forEach { i ->
            webApi.store.put("schedule_event", "${60 + i}", obj("event_start" to tomorrow + i * 3600, "event_end" to tomorrow + i * 3600 + 3000, "max_attendees" to 10L, "activity_id" to 6001L + i), 0L, clubId)
        }
        val screens = ScreenLauncher()
        screens.navigator.openSchedule(clubId, null, Timestamp.Factory.fromSeconds(tomorrow))
        val schedule = screens.launch<ScheduleActivity>()
        idleUntil { schedule.items.count { it is ScheduleEventItem } == 7 && schedule.binding.filterButtonContainer.childCount == 1 }
        // As the activity filter button opens it (the tests' graphics measure the button's words too narrow for a finger).
        schedule.showFilterDialog(ScheduleFilterInteractor.FilterType.ACTIVITY)
        idleUntil(5) { schedule.filterOptionFragment.dialog?.isShowing == true }
        val sheet = schedule.filterOptionFragment.dialog!!.window!!.decorView
        val list = sheet.findViewById<RecyclerView>(R.id.list)
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title).text.toString() == name }
        val apply = sheet.findViewById<TextView>(R.id.positive_button)
        val shown = Rect().also { apply.getGlobalVisibleRect(it) }
        assertTrue(names.all { name -> Rect().let { row(name).getGlobalVisibleRect(it) && it.height() == row(name).height && it.bottom <= shown.top } })
        tap(row("Zumba"))
        val deselect = sheet.findViewById<TextView>(R.id.top_action_text)
        assertEquals(schedule.getString(R.string.deselect_all), deselect.text.toString())
        tap(deselect)
        tap(row("Barre"))
        tap(row("Boxing"))
        assertEquals(schedule.getString(R.string.show_results), apply.text.toString())
        tap(apply)
        idleUntil { schedule.items.count { it is ScheduleEventItem } == 2 }
        assertEquals(listOf("Barre", "Boxing"), schedule.items.filterIsInstance<ScheduleEventItem>().map { it.event.activityDefinition?.name }.sortedBy { it })
    }

    /**
     * A class cancelled from its detail, opened from the schedule: the schedule's banner says so above the phone's
     * screen's bottom, and is gone after its four seconds.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun showsTheCancelBannerAboveTheScreensBottom() {
        val clubId = webApi.store.clubs.keys.first()
        val start = Timestamp.Factory.now().toSeconds() + 24 * 3600
        webApi.store.put("schedule_event", "85", obj("event_start" to start, "event_end" to start + 3000, "max_attendees" to 10L, "activity_id" to 5L), 0L, clubId)
        webApi.store.put("booking", "85:${webApi.member!!.id}", obj("event_id" to "85"), webApi.member!!.id, clubId)
        val screens = ScreenLauncher()
        screens.navigator.openSchedule(clubId, null, Timestamp.Factory.fromSeconds(start))
        val schedule = screens.launch<ScheduleActivity>()
        idleUntil { schedule.items.any { it is ScheduleEventItem } }
        drawFrame(schedule)
        val list = schedule.binding.list
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { schedule.items[list.getChildAdapterPosition(it)] is ScheduleEventItem })
        val opened = shadowOf(schedule).nextStartedActivityForResult
        val detail = screens.launch<ScheduleEventDetailActivity>(opened.intent)
        idleUntil { detail.presenter.scheduleEvent?.isBooked == true }
        tap(detail.buttonBinding.primaryButton)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0L)
        idleUntil { detail.isFinishing }
        shadowOf(schedule).receiveResult(opened.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawFrame(schedule)
        val banner = schedule.binding.confirmationView.findViewById<TextView>(R.id.confirmation)
        val shown = Rect()
        assertTrue(banner.isShown && banner.getGlobalVisibleRect(shown))
        assertTrue("$shown", shown.height() == banner.height && shown.bottom < schedule.resources.displayMetrics.heightPixels)
        // Its dismissal runs on a timer of its own, four seconds after it showed.
        idleUntil(10) { !banner.isShown }
        assertFalse(banner.isShown)
    }

    /**
     * The calendar menu item's month picker: its next arrow, a day of the next month and its Select button, each by
     * touch, move the schedule to that day.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun movesToTheDayPickedInTheMonthPicker() {
        val screens = ScreenLauncher()
        screens.navigator.openSchedule(webApi.store.clubs.keys.first(), null, Timestamp.Factory.now())
        val schedule = screens.launch<ScheduleActivity>()
        tap(schedule.findViewById(R.id.menu_schedule_calendar))
        val picker = ShadowDialog.getLatestDialog()
        idleUntil(5) { picker.findViewById<View>(R.id.next_button)?.isShown == true }
        tap(picker.findViewById(R.id.next_button))
        val onScreen = { v: View -> Rect().let { v.isShown && v.getGlobalVisibleRect(it) && it.left >= 0 && it.right <= schedule.resources.displayMetrics.widthPixels } }
        val fifteenth = { ArrayList<View>().also { picker.window!!.decorView.findViewsWithText(it, "15", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.id == R.id.date && onScreen(it) } }
        idleUntil(5) { fifteenth() != null }
        tap(fifteenth()!!)
        val select = picker.findViewById<TextView>(R.id.action_button)
        assertEquals(schedule.getString(R.string.select), select.text.toString())
        tap(select)
        val picked = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 15) }
        assertTrue("${schedule.binding.weekPager.currentSelectedDay}", schedule.binding.weekPager.currentSelectedDay.isSameDay(Timestamp.Factory.fromMillis(picked.timeInMillis)))
    }

    /** A touch on a day of the week strip scrolls the list to that day's header, at the list's top. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTouchedDayScrollsTheListToItsHeader() {
        val schedule = openOnAWeekOfClasses()
        val day = dayToPick()
        tap(stripCell(schedule, day))
        val list = schedule.binding.list
        fun topRow() = (0 until list.childCount).map { list.getChildAt(it) }.first { it.bottom > 0 }.let { it.top to schedule.items[list.getChildAdapterPosition(it)] }
        idleUntil(5) { drawFrame(schedule); (topRow().second as? ScheduleHeaderItem)?.startOfDayTimestamp?.isSameDay(day) == true }
        val (top, item) = topRow()
        assertEquals(0, top)
        assertTrue("$item", (item as? ScheduleHeaderItem)?.startOfDayTimestamp?.isSameDay(day) == true)
    }

    /** The first touch on a freshly opened schedule's strip keeps the box on that day; paging the strip to the next week keeps its weekday. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theFirstTouchedDayKeepsItsBoxAndWeekday() {
        val schedule = openOnAWeekOfClasses()
        val day = dayToPick()
        tap(stripCell(schedule, day))
        idleUntil(1) { false }
        assertTrue(stripCell(schedule, day).indicatorShown)
        // As a swipe of the strip ends, on the next week's page.
        val pager = schedule.binding.list.viewPager
        pager.setCurrentItem(pager.currentItem + 1, true)
        idleUntil(1) { false }
        assertTrue(stripCell(schedule, day.plusDays(7)).indicatorShown)
    }

    /**
     * The first touch on a freshly opened schedule's strip, on a day three or more days from today (not the week's first),
     * the window's frames then run as a phone runs them (animation step, then layout) until the list's scroll has ended
     * and no week is loading: the box stays on that day and the list ends on its header.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theFirstTouchOnAnyDayHoldsTheBoxAndTheList() {
        val schedule = openOnAWeekOfClasses()
        val start = Timestamp.Factory.now().startOfWeek()
        val day = start.plusDays(if (start.daysFrom(Timestamp.Factory.now()) < 3) 6 else 1)
        val cell = stripCell(schedule, day)
        val list = schedule.binding.list
        val moved = ArrayList<Int>()
        // Frames wait for the clock (Robolectric's are 15 ms apart); a week's load answers in real time.
        ShadowChoreographer.setPaused(true)
        try {
            tap(cell)
            var frame = 0
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15)); Thread.sleep(15)
                if (!cell.indicatorShown) moved += frame
            } while (++frame < 400 && (list.scrollState != RecyclerView.SCROLL_STATE_IDLE || schedule.binding.loader.isShown))
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        val top = (0 until list.childCount).map { list.getChildAt(it) }.first { it.bottom > 0 }
        val item = schedule.items[list.getChildAdapterPosition(top)]
        assertEquals("frames with the box off the day", listOf<Int>(), moved)
        assertEquals(0, top.top)
        assertTrue("$item", (item as? ScheduleHeaderItem)?.startOfDayTimestamp?.isSameDay(day) == true)
    }

    /** The club's schedule opened on today, two classes on each day of this week, once they are listed. */
    private fun openOnAWeekOfClasses(): ScheduleActivity {
        val clubId = webApi.store.clubs.keys.first()
        val first = Timestamp.Factory.now().startOfWeek().withTime(8, 0, 0).toSeconds()
        for (i in 0 until 14) {
            val start = first + (i / 2) * 24 * 3600 + (i % 2) * 4 * 3600
            webApi.store.put("schedule_event", "${100 + i}", obj("event_start" to start, "event_end" to start + 3000, "max_attendees" to 10L, "activity_id" to 5L), 0L, clubId)
        }
        val screens = ScreenLauncher()
        screens.navigator.openSchedule(clubId, null, Timestamp.Factory.now())
        val schedule = screens.launch<ScheduleActivity>()
        idleUntil { schedule.items.any { it is ScheduleEventItem } }
        idleUntil(1) { false }
        return schedule
    }

    /** This week's first day, or its second when today is the first. */
    private fun dayToPick(): Timestamp = Timestamp.Factory.now().startOfWeek().let { if (it.isToday) it.plusDays(1) else it }

    /** The week strip's cell of [day], on screen. */
    private fun stripCell(schedule: ScheduleActivity, day: Timestamp): WeekPagerDayView {
        fun cells(view: View): List<WeekPagerDayView> = if (view is WeekPagerDayView) listOf(view).filter { it.isShown && it.getGlobalVisibleRect(Rect()) }
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cells(g.getChildAt(it)) } }.orEmpty()
        drawFrame(schedule)
        return cells(schedule.binding.weekPager).single { it.dayTimestamp.isSameDay(day) }
    }
}
