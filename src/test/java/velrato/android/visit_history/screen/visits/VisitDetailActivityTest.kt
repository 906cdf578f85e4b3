package velrato.android.visit_history.screen.visits

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The member's visit history, opened as Navigator.openVisitDetail opens it, lists the club's check-ins of the member. */
@RunWith(RobolectricTestRunner::class)
class VisitDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun listsTheMembersVisits() {
        val store = webApi.store
        val member = store.membersOf(webApi.member!!.id).first()
        // Check-ins of yesterday and the days before, in milliseconds as the app reads them (and sends sync_from).
        val now = System.currentTimeMillis()
        val checkIns = (1..3).map { now - 86_400_000L * it }
        for ((i, status) in listOf("ok", "rejected", "warning").withIndex()) {
            store.put("visit", 900 + i, obj("id" to 900L + i, "club_id" to member.clubId, "member_id" to member.memberId,
                "check_in_timestamp" to checkIns[i], "check_out_timestamp" to checkIns[i] + 3_600_000L, "status" to status), 0, member.clubId)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), VisitDetailActivity::class.java)
        val activity = Robolectric.buildActivity(VisitDetailActivity::class.java, intent).setup().get().also(::drawFrame)
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.viewModel.state.value.isLoading && System.currentTimeMillis() < deadline) {
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        // The rejected check-in is not shown; the newest comes first, each at its own time.
        assertEquals(listOf(900L, 902L), activity.viewModel.state.value.visits.map { it.id })
        assertEquals(listOf(checkIns[0], checkIns[2]), activity.viewModel.state.value.visits.map { it.checkInTimestamp.getMillis() })
    }
}
