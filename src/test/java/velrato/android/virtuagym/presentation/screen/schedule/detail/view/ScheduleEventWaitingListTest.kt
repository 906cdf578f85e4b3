package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.idleUntil

/** The event detail's waiting list (a class of its own: the platform's setting is read at sign-in, before the test). */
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
            idleUntil { buttons.primaryButton.visibility == View.VISIBLE }
            assertEquals(id, detail.getString(R.string.schedule_join_waiting_list), buttons.primaryButton.text.toString())
            buttons.primaryButton.performClick()
            idleUntil { buttons.secondaryButton.visibility == View.VISIBLE }
            assertEquals(id, false, webApi.store.row("waiting", "$id:${member.id}")?.deleted)
            assertEquals(detail.getString(R.string.schedule_leave_waiting_list), buttons.secondaryButton.text.toString())
            buttons.secondaryButton.performClick()
            idleUntil { buttons.primaryButton.visibility == View.VISIBLE }
            assertEquals(id, true, webApi.store.row("waiting", "$id:${member.id}")?.deleted)
            assertTrue(webApi.standIn.log.toString(), ShadowDialog.getShownDialogs().none { it is MessageDialog })
        }
    }
}
