package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class BriroToActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** The client that the coach just added opens in the client detail, as the add-client screen opens it. */
    @Test
    fun opensTheAddedClient() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        val add = CoachingBuild.addClient(screens)
        val detail = screens.launch<BriroToActivity>(shadowOf(add).nextStartedActivity)
        assertFalse(detail.isFinishing)
        assertEquals(webApi.store.members.last().memberId, UserDetails.selectedCoachClientMemberId)
    }
}
