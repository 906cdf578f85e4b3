package velrato.android.features.fitpoints.presentation.screen.leaderboard

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityFragment
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import java.time.Duration
import java.time.LocalDate

/** The fitpoints leaderboard of the home screen's community tab: the member joins it and sees the week's points. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTabTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** Frames wait for the clock (the tabs' loaders animate without end). */
    @Before
    fun device() {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    @Test
    fun showsTheMembersPointsOfTheWeekOnceJoined() {
        // The session is dated today so it falls in this week. 40 is the total the entry must
        // show.
        webApi.store.put("fitpoints", "session-1", obj("perform_date" to LocalDate.now().toString(), "points" to 40L), webApi.member!!.id)
        val context = RuntimeEnvironment.getApplication()
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // The tab is found by its fragment type rather than by a fixed index.
        home.binding.bottomNavigationBar.setCurrentItem(home.navigationItems.indexOfFirst { it.contentFragment is HomeCommunityFragment })
        // With frames paused, this advances one second of clock so the tab can attach, and the
        // idle still returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val leaderboard = home.getCommunityFragment()!!.leaderboardViewModel
        runBlocking {
            // Inside runBlocking, the state is read only after the load and any privacy change
            // finish. Privacy is opened only when it is not already visible.
            leaderboard.performInitialLoad()
            if (!leaderboard.hasVisiblePrivacy()) leaderboard.setLeaderboardPrivacySettingToOpen()
        }
        val entries = leaderboard.state.value.allLoaderboardEntries!!
        assertEquals(webApi.standIn.log.toString(), listOf(webApi.member!!.id.toInt() to 40), entries.map { it.userId to it.totalScore })
    }
}
