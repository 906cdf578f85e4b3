package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class BriroToActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** The client that the coach just added opens in the client detail, as the add-client screen opens it; its account tab's info card lists the client's sections. */
    @Test
    fun opensTheAddedClient() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        val add = CoachingBuild.addClient(screens)
        val detail = screens.launch<BriroToActivity>(shadowOf(add).nextStartedActivity)
        assertFalse(detail.isFinishing)
        assertEquals(webApi.store.members.last().memberId, UserDetails.selectedCoachClientMemberId)

        val account = (0 until detail.tabAdapter.count).map { detail.tabAdapter.getItem(it) }.filterIsInstance<CoachClientAccountFragment>().single()
        val infoCard = account.binding.clientInfoCard
        val deadline = System.currentTimeMillis() + 10_000
        while (infoCard.adapter?.items.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val items = infoCard.adapter!!.items
        assertEquals("Kim Jansen", items.first().customSubtitle)
        assertEquals(listOf("general_info_type", "address_info_type", "bank_details_type"), items.take(3).map { it.type })
    }
}
