package velrato.android.virtuagym.presentation.screen.challenge.detail.view

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenu
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ChallengeDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A running challenge the member joined opens with its tabs and offers to leave it. */
    @Test
    fun joinedChallengeOffersLeaving() {
        val now = (System.currentTimeMillis() / 1000).toInt()
        val challenge = Challenge(
            1L, "Run", 10.0, "Run 10 km", "", "km", "distance", "", "", "", false, "distance", now - 100, false,
            5.0, 50, true, now + 100_000, 0, 1, 3, false, false, emptyList()
        )
        val screens = ScreenLauncher()
        screens.navigator.openChallengeDetail(challenge, false)
        val detail = screens.launch<ChallengeDetailActivity>()
        val menu = RoboMenu(detail)
        detail.onCreateOptionsMenu(menu)
        detail.onPrepareOptionsMenu(menu)
        assertTrue(menu.findItem(R.id.menu_leave_challenge).isVisible)
    }
}
