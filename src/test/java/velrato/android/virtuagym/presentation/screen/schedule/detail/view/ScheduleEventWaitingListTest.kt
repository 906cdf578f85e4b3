package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.idNameTexts
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.tap

/** The event detail's buttons (a class of its own: the platform's and the club's settings are read at sign-in, before the test). */
@RunWith(RobolectricTestRunner::class)
class ScheduleEventWaitingListTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * With the platform's waiting list on, a class of tomorrow that another member filled offers its waiting list, on
     * the older schedule and on the flexible one (24-character ids): the action button joins it, the detail then offers
     * to leave it, and leaving makes the class full again; no error shows.
     */
    @Test
    fun joinsAndLeavesAFullClassWaitingList() {
        webApi.store.systemSettings["enable_waiting_list_in_flexible_schedule"] = true
        val member = SignedInMember.signIn(webApi.standIn)
        val clubId = webApi.store.clubs.keys.first()
        val other = webApi.store.register(mapOf("email" to "other@example.com", "password" to "secret12")).id
        val start = webApi.store.now() + 24 * 3600
        for (id in listOf("78", "5f0c0ffee0c0ffee0c0ffee1")) {
            webApi.store.put("schedule_event", id, obj("event_start" to start, "event_end" to start + 3600, "max_attendees" to 1L, "activity_id" to 5L), 0L, clubId)
            webApi.store.put("booking", "$id:$other", obj("event_id" to id), other, clubId)
            val screens = ScreenLauncher()
            screens.host.startActivity(ScheduleEventDetailActivity.getIntent(screens.host, id, clubId))
            val detail = screens.launch<ScheduleEventDetailActivity>()
            val buttons = detail.buttonBinding
            idleUntil { buttons.primaryButton.text == detail.getString(R.string.schedule_join_waiting_list) }
            buttons.primaryButton.assertReads(detail.getString(R.string.schedule_join_waiting_list))
            tap(buttons.primaryButton)
            idleUntil { buttons.secondaryButton.visibility == View.VISIBLE }
            assertEquals(id, false, webApi.store.row("waiting", "$id:${member.id}")?.deleted)
            buttons.secondaryButton.assertReads(detail.getString(R.string.schedule_leave_waiting_list))
            tap(buttons.secondaryButton)
            idleUntil { buttons.primaryButton.visibility == View.VISIBLE }
            assertEquals(id, true, webApi.store.row("waiting", "$id:${member.id}")?.deleted)
            assertTrue(webApi.standIn.log.toString(), ShadowDialog.getShownDialogs().none { it is MessageDialog })
        }
    }

    /**
     * On a club with the flexible schedule, a class booked from its detail shows in the diary of its day; cancelled
     * from the detail (a reason picked), it is gone from there.
     */
    @Test
    fun aFlexibleBookingShowsInTheDiaryUntilCancelled() {
        val clubId = flexibleClub()
        SignedInMember.signIn(webApi.standIn)
        val id = "5f0c0ffee0c0ffee0c0ffee2"
        val start = webApi.store.now() + 24 * 3600
        webApi.store.put("schedule_event", id, obj("name" to "Yoga", "datetime_start" to start, "datetime_end" to start + 3600, "max_attendees" to 5L, "activity_id" to 5L), 0L, clubId)
        val screens = ScreenLauncher()
        fun tapAction(text: Int): ScheduleEventDetailActivity {
            screens.host.startActivity(ScheduleEventDetailActivity.getIntent(screens.host, id, clubId))
            val detail = screens.launch<ScheduleEventDetailActivity>()
            idleUntil { detail.buttonBinding.primaryButton.text == detail.getString(text) }
            detail.buttonBinding.primaryButton.assertReads(detail.getString(text))
            tap(detail.buttonBinding.primaryButton)
            return detail
        }
        fun diaryEvents(): List<String> {
            screens.navigator.openDiary(Timestamp.Factory.fromSeconds(start), null)
            val diary = screens.launch<DiaryActivity>()
            idleUntil(10) { diary.adapter.items.isNotEmpty() }
            return diary.adapter.items.filterIsInstance<DiaryEventItem>().map { it.eventId }
        }

        val booking = tapAction(R.string.schedule_join_class)
        idleUntil { booking.isFinishing }
        assertEquals(webApi.standIn.log.toString(), listOf(id), diaryEvents())

        val cancelling = tapAction(R.string.schedule_cancel)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0L)
        idleUntil { cancelling.isFinishing }
        assertEquals(webApi.standIn.log.toString(), emptyList<String>(), diaryEvents())
    }

    /**
     * A flexible class that another member fills while its detail is open: Join shows the app's own "fully booked"
     * message, the detail still offers to join, and nothing is booked.
     */
    @Test
    fun aFlexibleClassFilledMeanwhileIsRefusedAsFullyBooked() {
        val clubId = flexibleClub()
        val member = SignedInMember.signIn(webApi.standIn)
        val other = webApi.store.register(mapOf("email" to "other@example.com", "password" to "secret12")).id
        val id = "5f0c0ffee0c0ffee0c0ffee3"
        val start = webApi.store.now() + 24 * 3600
        webApi.store.put("schedule_event", id, obj("datetime_start" to start, "datetime_end" to start + 3600, "max_attendees" to 1L, "activity_id" to 5L), 0L, clubId)
        val screens = ScreenLauncher()
        screens.host.startActivity(ScheduleEventDetailActivity.getIntent(screens.host, id, clubId))
        val detail = screens.launch<ScheduleEventDetailActivity>()
        idleUntil { detail.buttonBinding.primaryButton.text == detail.getString(R.string.schedule_join_class) }
        webApi.store.put("booking", "$id:$other", obj("event_id" to id), other, clubId)
        tap(detail.buttonBinding.primaryButton)
        idleUntil { ShadowDialog.getLatestDialog() is MessageDialog }
        assertEquals(webApi.standIn.log.toString(), detail.getString(R.string.schedule_flexible_event_fully_booked), (ShadowDialog.getLatestDialog() as MessageDialog).message)
        detail.buttonBinding.primaryButton.assertReads(detail.getString(R.string.schedule_join_class))
        assertNull(webApi.store.row("booking", "$id:${member.id}"))
    }

    /**
     * While the class loads (the stand-in answers under its store's lock, held here), the detail shows its loader and
     * neither a button nor a layout's placeholder word; loaded, it offers to join.
     */
    @Test
    fun showsTheLoaderAloneWhileTheClassLoads() {
        SignedInMember.signIn(webApi.standIn)
        val clubId = webApi.store.clubs.keys.first()
        val start = webApi.store.now() + 24 * 3600
        webApi.store.put("schedule_event", "79", obj("event_start" to start, "event_end" to start + 3600, "max_attendees" to 10L, "activity_id" to 5L), 0L, clubId)
        val screens = ScreenLauncher()
        screens.host.startActivity(ScheduleEventDetailActivity.getIntent(screens.host, "79", clubId))
        val detail = synchronized(webApi.store) {
            screens.launch<ScheduleEventDetailActivity>().also {
                assertTrue(it.activityBinding.loader.isShown)
                assertFalse(it.buttonBinding.primaryButton.isShown || it.buttonBinding.secondaryButton.isShown)
                assertEquals(emptyList<String>(), idNameTexts(it.window.decorView))
            }
        }
        idleUntil { detail.buttonBinding.primaryButton.isShown }
        detail.buttonBinding.primaryButton.assertReads(detail.getString(R.string.schedule_join_class))
    }

    /**
     * While a class loads, the club sharing card shows its placeholder and word; a touch on it opens the sharing's explanation,
     * whose title, subtitle and button read their words, in that order from the top; a touch on the button closes it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theClubSharingCardOpensItsExplanation() {
        SignedInMember.signIn(webApi.standIn)
        val clubId = webApi.store.clubs.keys.first()
        val start = webApi.store.now() + 24 * 3600
        webApi.store.put("schedule_event", "76", obj("event_start" to start, "event_end" to start + 3600, "max_attendees" to 10L, "activity_id" to 5L), 0L, clubId)
        val screens = ScreenLauncher()
        screens.host.startActivity(ScheduleEventDetailActivity.getIntent(screens.host, "76", clubId))
        synchronized(webApi.store) {
            val detail = screens.launch<ScheduleEventDetailActivity>()
            tap(detail.binding.clubSharingButton.findViewById(R.id.share_button))
            assertTrue(detail.obvadorExplainSheet.isAdded)
            val sheet = detail.obvadorExplainSheet.requireView()
            assertEquals(listOf(R.string.obvador, R.string.obvador_explentation_short, R.string.ok).map(detail::getString),
                listOf(R.id.bottom_sheet_title, R.id.bottom_sheet_subtitle, R.id.action_button).map { sheet.findViewById<TextView>(it).text.toString() })
            assertEquals(listOf(R.id.bottom_sheet_title, R.id.bottom_sheet_subtitle, R.id.action_button), listOf(R.id.action_button, R.id.bottom_sheet_subtitle, R.id.bottom_sheet_title).sortedBy { sheet.findViewById<View>(it).top })
            tap(sheet.findViewById(R.id.action_button))
            idleUntil(5) { !detail.obvadorExplainSheet.isAdded }
            assertFalse(detail.obvadorExplainSheet.isAdded)
        }
    }

    /** The club, its flexible schedule switched on (read at sign-in). */
    private fun flexibleClub(): Long {
        val clubId = webApi.store.clubs.keys.first()
        @Suppress("UNCHECKED_CAST")
        (webApi.store.clubs.getValue(clubId)["features"] as MutableMap<String, Any?>) += mapOf("enable_flexible_schedule" to true, "enable_flexible_schedule_on_fitness_app" to true)
        return clubId
    }

    /** The button reads [text], in a colour that stands out from its fill (or from the white screen through a clear fill). */
    private fun MaterialButton.assertReads(text: String) {
        assertEquals(text, this.text.toString())
        val fill = backgroundTintList?.defaultColor ?: Color.WHITE
        val behind = if (Color.alpha(fill) < 0x80) Color.WHITE else fill
        assertTrue("$text: text ${Integer.toHexString(currentTextColor)} on ${Integer.toHexString(fill)}", Math.abs(Color.luminance(currentTextColor) - Color.luminance(behind)) > 0.3f)
    }
}
