package velrato.android.credit_history.screen.credits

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
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.virtuagym.presentation.screen.drawFrame

/** A credit's history, opened as Navigator.openCreditDetail opens it, lists the changes the club made to the member's credits. */
@RunWith(RobolectricTestRunner::class)
class CreditDetailActivityTest {
    /**
     * The rule starts with a member signed in; its store is where the test writes the credits the
     * activity will load.
     */
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun listsTheCreditsHistory() {
        val store = webApi.store
        val member = store.membersOf(webApi.member!!.id).first()
        for ((i, amount) in listOf(10L, -3L).withIndex()) {
            // The changes get ids 700 and 701 with amounts 10 then -3, notes n0 and n1, and the
            // member's club id.
            store.put("credit", 700 + i, obj("member_id" to member.memberId, "service_type" to "gym", "credit_amount" to amount, "notes" to "n$i"), 0, member.clubId)
        }
        // The amount 7 matches the balance of the two stored changes, 10 plus -3.
        val credit = ClubMemberCredit(member.clubId, member.memberId, 7, "gym", false, "Gym")
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditDetailActivity::class.java).putExtra("extra_club_member_credit", credit)
        val activity = Robolectric.buildActivity(CreditDetailActivity::class.java, intent).setup().get().also(::drawFrame)
        // The loop sleeps 100 ms and runs the main looper's pending work until loading ends or 10
        // seconds pass; after the deadline the assertions run on whatever state there is.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.viewModel.state.value.isLoading && System.currentTimeMillis() < deadline) {
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        val state = activity.viewModel.state.value
        // The change stored second, -3, is expected first in the history.
        assertEquals(listOf(-3, 10), state.creditHistoryItems.map { it.change })
        // No addition has an end date, so all 7 credits are of unknown validity.
        assertEquals(7, state.unknownValidityAmount)
    }
}
