package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import android.os.Looper
import android.view.View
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
import velrato.android.virtuagym.presentation.screen.coach.client.performance.view.CoachClientPerformanceFragment
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class BriroToActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * The client that the coach just added (with the e-mail of an account of their own, so active) opens in the client
     * detail, as the add-client screen opens it; its performance tab shows the body composition card, its account tab's
     * info card lists the client's sections.
     */
    @Test
    fun opensTheAddedClient() {
        val kim = webApi.store.register(mapOf("email" to "kim@example.com", "password" to "secret12", "firstname" to "Kim", "lastname" to "Jansen"))
        webApi.store.members.removeAll { it.userId == kim.id }
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        val add = CoachingBuild.addClient(screens)
        val detail = screens.launch<BriroToActivity>(shadowOf(add).nextStartedActivity)
        assertFalse(detail.isFinishing)
        assertEquals(webApi.store.members.last().memberId, UserDetails.selectedCoachClientMemberId)
        val performance = (0 until detail.tabAdapter.count).map { detail.tabAdapter.getItem(it) }.filterIsInstance<CoachClientPerformanceFragment>().single()
        assertEquals(View.VISIBLE, performance.binding.bodyCompositionCard.visibility)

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
