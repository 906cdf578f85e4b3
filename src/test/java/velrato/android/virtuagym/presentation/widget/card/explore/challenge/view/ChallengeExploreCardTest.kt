package velrato.android.virtuagym.presentation.widget.card.explore.challenge.view

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.Store
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register

@RunWith(RobolectricTestRunner::class)
class ChallengeExploreCardTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * The Choreographer pause is set on a shadow shared by the whole run, so it is lifted after
     * each test to keep it from reaching the next one.
     */
    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /** A club without community (so home has the explore tab) has no challenge to explore: the card says so, and its show all leaves the member on the tab. */
    @Test
    fun showAllOfAnEmptyListKeepsTheTab() {
        // Clearing the sign-up clubs first leaves the club added next as the only one the member
        // can join.
        webApi.store.signupClubs.clear()
        webApi.store.addClub("Explore Club", Store.APP_CLUB_FEATURES + ("enable_community" to false))
        webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        SignedInMember.signIn(webApi.standIn)
        // Frames wait for the clock: the tabs' loaders animate without end.
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        // Home is started through the package's launch intent, the way the app itself is opened.
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // The explore tab's position is looked up, not fixed, because the set of tabs depends on
        // the club's features.
        val tab = home.navigationItems.indexOfFirst { it.contentFragment is HomeExploreFragment }
        home.binding.bottomNavigationBar.setCurrentItem(tab)
        val card = (home.navigationItems[tab].contentFragment as HomeExploreFragment).binding.challengeExploreCard
        val empty = context.getString(R.string.explore_challenges_empty_state_text)
        idleUntil(20) { card.isShown && card.binding.emptyState.isShown && card.binding.emptyState.text.toString() == empty }
        assertEquals(empty, card.binding.emptyState.text.toString())
        assertEquals(0, card.adapter.itemCount)
        card.findViewById<View>(R.id.top_button).performClick()
        // A condition that never holds makes the wait use up its whole limit, which gives the
        // tap's follow-up work time to run before the check.
        idleUntil(1) { false }
        assertFalse(home.isFinishing)
    }
}
