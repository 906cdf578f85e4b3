package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idNameTexts
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.virtuagym.presentation.screen.idleUntil

@RunWith(RobolectricTestRunner::class)
class ScheduleEventDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * A club class of tomorrow opens by its id (as a link to it does), loads from the club's schedule,
     * and its action button books the member on it in the club's schedule; the booking accepted, the detail closes
     * with the booked class. Cancelled the same way, the detail closes too.
     */
    @Test
    fun opensAnEventByIdAndBooksIt() {
        val clubId = webApi.store.clubs.keys.first()
        val start = webApi.store.now() + 24 * 3600
        webApi.store.put("schedule_event", "77", obj("name" to "Spinning", "datetime_start" to start, "datetime_end" to start + 3600,
            "event_start" to start, "event_end" to start + 3600, "max_attendees" to 10L, "activity_id" to 5L), 0L, clubId)
        val screens = ScreenLauncher()
        screens.host.startActivity(ScheduleEventDetailActivity.getIntent(screens.host, "77", clubId))
        val detail = screens.launch<ScheduleEventDetailActivity>()
        idleUntil { detail.presenter.scheduleEvent != null }
        assertEquals("77", detail.presenter.scheduleEvent?.eventId)
        // Labels that nothing fills (an event without a description or link) show no ids' names.
        drawFrame(detail)
        assertEquals(emptyList<String>(), idNameTexts(detail.window.decorView))
        tap(detail.buttonBinding.primaryButton)
        idleUntil { detail.isFinishing }
        assertNotNull(webApi.store.row("booking", "77:${webApi.member!!.id}"))
        assertEquals(webApi.standIn.log.toString(), Activity.RESULT_OK, shadowOf(detail).resultCode)

        // Opened again, the booked class is cancelled with a reason picked, and the detail closes with it.
        screens.host.startActivity(ScheduleEventDetailActivity.getIntent(screens.host, "77", clubId))
        val booked = screens.launch<ScheduleEventDetailActivity>()
        idleUntil { booked.presenter.scheduleEvent?.isBooked == true }
        tap(booked.buttonBinding.primaryButton)
        // The cancel reasons' dialog: the first reason picked.
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0L)
        idleUntil { booked.isFinishing }
        assertEquals(webApi.standIn.log.toString(), true, webApi.store.row("booking", "77:${webApi.member!!.id}")?.deleted)
        assertEquals(Activity.RESULT_OK, shadowOf(booked).resultCode)
    }

    /**
     * A booked class that refunds no credits on cancelling (its cancel deadline -1): Cancel warns that the credits are
     * lost, rather than asking for a reason as a free cancel does.
     */
    @Test
    fun cancellingAClassWithoutRefundWarnsOfTheLostCredits() {
        val clubId = webApi.store.clubs.keys.first()
        val start = webApi.store.now() + 24 * 3600
        webApi.store.put("schedule_event", "74", obj("event_start" to start, "event_end" to start + 3600, "max_attendees" to 10L,
            "activity_id" to 5L, "cancel_before_duration" to -1L), 0L, clubId)
        webApi.store.put("booking", "74:${webApi.member!!.id}", obj("event_id" to "74"), webApi.member!!.id, clubId)
        val screens = ScreenLauncher()
        screens.host.startActivity(ScheduleEventDetailActivity.getIntent(screens.host, "74", clubId))
        val detail = screens.launch<ScheduleEventDetailActivity>()
        idleUntil { detail.presenter.scheduleEvent?.isBooked == true }
        tap(detail.buttonBinding.primaryButton)
        idleUntil(5) { ShadowDialog.getLatestDialog() != null }
        assertEquals(detail.getString(R.string.schedule_not_cancelable_for_free), (ShadowDialog.getLatestDialog() as? PromptDialog)?.message)
    }
}
