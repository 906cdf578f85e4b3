package velrato.android.virtuagym.presentation.screen.diary.overview.view

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import androidx.work.WorkManager
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryHeaderItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryGridLayoutManager
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.idleUntil

@RunWith(RobolectricTestRunner::class)
class DiaryActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * The diary of a day opens for a signed-in member (a signed-out one is handed to the sign-in screen);
     * the toolbar's today button switches it to today.
     */
    @Test
    fun opensTheDayForASignedInMember() {
        // Only a sign-in, with nothing stored, so the day's list is expected to hold little beyond
        // its header.
        SignedInMember.signIn(webApi.standIn)
        val screens = ScreenLauncher()
        // Forty days back, so the first header is known not to be today before the today button is
        // pressed.
        screens.navigator.openDiary(Timestamp.Factory.now().plusDays(-40), null)
        val diary = screens.launch<DiaryActivity>()
        assertFalse(diary.isFinishing)
        // No started activity means the diary did not hand the signed-in member on to the sign-in
        // screen.
        assertNull(shadowOf(diary).nextStartedActivity)

        // The presenter fills the adapter asynchronously, and its first item is read as the day's
        // header.
        idleUntil(10) { diary.adapter.items.isNotEmpty() }
        assertFalse((diary.adapter.items.first() as DiaryHeaderItem).timestamp.isToday())
        diary.binding.toolbar.findViewById<View>(R.id.menu_calendar_today).performClick()
        // The switch reloads asynchronously, so this polls for a today header. The assertion below
        // prints the items if the switch never came.
        idleUntil(10) { (diary.adapter.items.firstOrNull() as? DiaryHeaderItem)?.timestamp?.isToday() == true }
        assertTrue(diary.adapter.items.toString(), (diary.adapter.items.first() as DiaryHeaderItem).timestamp.isToday())
    }

    /** The diary's list emptied keeps the screen and its title (a layout with no item visible reported no position, -1). */
    @Test
    fun anEmptiedListKeepsTheScreen() {
        SignedInMember.signIn(webApi.standIn)
        val screens = ScreenLauncher()
        screens.navigator.openDiary(Timestamp.Factory.now(), null)
        val diary = screens.launch<DiaryActivity>()
        idleUntil(10) { diary.adapter.items.isNotEmpty() }
        drawFrame(diary)
        // The title is read before emptying, to compare it with the title afterwards.
        val title = diary.supportActionBar!!.title
        // The adapter is emptied directly, bypassing the presenter. notifyDataSetChanged plus the
        // next frame makes the layout manager lay out zero items.
        diary.adapter.setItems(emptyList())
        diary.adapter.notifyDataSetChanged()
        drawFrame(diary)
        assertEquals(listOf(false, title), listOf(diary.isFinishing, diary.supportActionBar!!.title))
    }

    /** The diary's smooth scroller brings a day's row down the list to the list's top. */
    @Test
    fun theSmoothScrollerBringsADayToTheTop() {
        val member = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        webApi.store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "met" to 8.0), owner = 0)
        // Ten activities, one at the start of each of the next ten days, give the list rows below
        // today's for the scroll to move through.
        for (day in 1..10) webApi.store.put("activity", 8000L + day, obj("act_id" to 5001L, "user_id" to member.id,
            "timestamp" to Timestamp.now().plusDays(day).startOfDay().timeInMillis / 1000, "done" to false, "duration" to 1800L), member.id)
        SignedInMember.signIn(webApi.standIn)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 60_000
        // Waits up to 60_000 ms for all unique sync work to finish. If it never does, the loop
        // ends at the deadline and the test goes on.
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        val screens = ScreenLauncher()
        screens.navigator.openDiary(Timestamp.Factory.now(), null)
        val diary = screens.launch<DiaryActivity>()
        // More than 12 items, so that position 6 exists and has rows after it, which lets it reach
        // the top.
        idleUntil(10) { diary.adapter.items.size > 12 }
        drawFrame(diary)
        val list = diary.binding.recyclerView
        val layoutManager = list.layoutManager as DiaryGridLayoutManager
        val target = 6
        // The diary's own smooth scroller is built for this activity and started directly on the
        // layout manager, with target position 6.
        layoutManager.startSmoothScroll(DiaryActivityScrollToPositionOfItemSmoothScrollerClosure1x1(diary).apply { targetPosition = target })
        idleUntil(5) { !layoutManager.isSmoothScrolling }
        drawFrame(diary)
        // Passes only if position 6 is first visible and its decorated top sits exactly at the
        // list's top padding.
        assertEquals(listOf(target, list.paddingTop), listOf(layoutManager.findFirstVisibleItemPosition(), layoutManager.getDecoratedTop(layoutManager.findViewByPosition(target)!!)))
    }

    /**
     * A flexible class booked for tomorrow, opened from its row in the diary and cancelled there: the diary's banner
     * says so above the phone's screen's bottom, and is gone after its four seconds.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun showsTheCancelBannerOfAClassOpenedFromItsRow() {
        val clubId = webApi.store.clubs.keys.first()
        // The features map is stored untyped, so it is cast before the two flexible-schedule flags
        // are merged into it.
        @Suppress("UNCHECKED_CAST")
        (webApi.store.clubs.getValue(clubId)["features"] as MutableMap<String, Any?>) += mapOf("enable_flexible_schedule" to true, "enable_flexible_schedule_on_fitness_app" to true)
        // Before signing in, which reads the club's flexible schedule.
        SignedInMember.signIn(webApi.standIn)
        // A fixed event id, used both to store the event and to open its detail.
        val id = "5f0c0ffee0c0ffee0c0ffee4"
        // The store's time is in seconds: 24 * 3600 puts the class a day ahead, and it ends 3600
        // seconds later.
        val start = webApi.store.now() + 24 * 3600
        webApi.store.put("schedule_event", id, obj("datetime_start" to start, "datetime_end" to start + 3600, "max_attendees" to 5L, "activity_id" to 5L), 0L, clubId)
        val screens = ScreenLauncher()
        screens.host.startActivity(ScheduleEventDetailActivity.getIntent(screens.host, id, clubId))
        val booking = screens.launch<ScheduleEventDetailActivity>()
        // Once the button offers joining, a tap books the class, and the detail finishes when the
        // booking is done.
        idleUntil { booking.buttonBinding.primaryButton.text == booking.getString(R.string.schedule_join_class) }
        tap(booking.buttonBinding.primaryButton)
        idleUntil { booking.isFinishing }
        // The diary opens on the class's day, so the booked event appears among its rows.
        screens.navigator.openDiary(Timestamp.Factory.fromSeconds(start), null)
        val diary = screens.launch<DiaryActivity>()
        idleUntil(10) { diary.adapter.items.any { it is DiaryEventItem } }
        drawFrame(diary)
        val list = diary.binding.recyclerView
        // Taps the first drawn child whose adapter item is the event.
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { diary.adapter.items[list.getChildAdapterPosition(it)] is DiaryEventItem })
        // The detail was started for a result. Its intent is reused to launch it here and later to
        // route the result back.
        val opened = shadowOf(diary).nextStartedActivityForResult
        val detail = screens.launch<ScheduleEventDetailActivity>(opened.intent)
        idleUntil { detail.buttonBinding.primaryButton.text == detail.getString(R.string.schedule_cancel) }
        tap(detail.buttonBinding.primaryButton)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0L)
        idleUntil { detail.isFinishing }
        // The detail's result code and intent are delivered to the diary as if the detail had
        // returned them.
        shadowOf(diary).receiveResult(opened.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        val banner = diary.binding.confirmationView.findViewById<TextView>(R.id.confirmation)
        // It shows half a second after the reload, and slides in.
        idleUntil(5) { banner.isShown }
        // Advances the main looper 300 ms so the slide-in moves on before the banner's place is
        // measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        drawFrame(diary)
        val shown = Rect()
        assertTrue(banner.isShown && banner.getGlobalVisibleRect(shown))
        // A visible rect as tall as the banner, ending above the display's height, means the
        // banner is wholly on screen.
        assertTrue("$shown", shown.height() == banner.height && shown.bottom < diary.resources.displayMetrics.heightPixels)
        // Then waits for the banner to hide again on its own.
        idleUntil(10) { !banner.isShown }
        assertFalse(banner.isShown)
    }
}
