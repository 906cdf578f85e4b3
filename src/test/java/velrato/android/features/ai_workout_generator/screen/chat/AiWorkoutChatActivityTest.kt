package velrato.android.features.ai_workout_generator.screen.chat

import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.Store
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register

/** The AI workout generator chat, as the home's explore tab opens it. */
@RunWith(RobolectricTestRunner::class)
class AiWorkoutChatActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /** A pro member of the AI coach's club, which has no community, finds the AI coach card on the explore tab; it opens the chat. */
    @Test
    fun opensFromTheExploreTab() {
        webApi.store.systemSettings["enable_ai_workout_creator"] = true
        webApi.store.signupClubs.clear()
        webApi.store.addClub("Coach Club", Store.APP_CLUB_FEATURES + ("enable_community" to false), id = 10034)
        val account = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        webApi.store.members.single { it.userId == account.id }.data["member_pro"] = 1L
        SignedInMember.signIn(webApi.standIn)
        // frames wait for the clock from here (the tabs' loaders animate without end)
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        val screens = ScreenLauncher()
        val home = screens.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val tab = home.navigationItems.indexOfFirst { it.contentFragment is HomeExploreFragment }
        home.binding.bottomNavigationBar.setCurrentItem(tab)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val card = (home.navigationItems[tab].contentFragment as HomeExploreFragment).binding.aiCoachPromotionCard
        assertTrue("the AI coach card isn't shown", card.shouldShow() && card.visibility == View.VISIBLE)
        card.openAiCoach()

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(AiWorkoutChatActivity::class.java.name, opened.component!!.className)
        assertFalse(screens.launch<AiWorkoutChatActivity>(opened).isFinishing)
    }
}
