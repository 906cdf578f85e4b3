package velrato.android.virtuagym.presentation.screen.club.detail.view

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ClubDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The club detail opens as the navigator opens it (no club given: the member's own). */
    @Test
    fun opensTheMembersClub() {
        val screens = ScreenLauncher()
        screens.navigator.openClubDetail()
        val detail = screens.launch<ClubDetailActivity>()
        assertFalse(detail.isFinishing)
    }
}
