package velrato.android.features.ai_workout_generator.screen.chat

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.widget.card.explore.aicoach.AiCoachPromotionCard
import velrato.android.common.presentation.screen.pro.club.BecomeProPlatformActivity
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
        signInAProMemberOfTheAiCoachsClub()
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

    /** On a phone's screen the AI coach card reads its text and its link, and a touch on its title strip, its middle, its button or its link opens the chat, as the card does. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theCardsButtonAndLinkOpenTheChat() {
        signInAProMemberOfTheAiCoachsClub()
        val (home, card) = openTheExploreTabsAiCoachCard()
        val context = RuntimeEnvironment.getApplication()
        val (text, button, link) = listOf(R.id.text, R.id.button, R.id.text_button).map { card.findViewById<TextView>(it) }
        assertEquals(listOf(context.getString(R.string.pro_feature_personal_ai_coach_subtitle), true), listOf(text.text.toString(), text.isShown))
        assertTrue("the button or the link reads no words", listOf(button, link).all { it.isShown && it.text.isNotBlank() })
        assertEquals(List(4) { AiWorkoutChatActivity::class.java.name }, touchEveryPartOf(home, card))
    }

    /** A member without PRO reaches Become PRO from every part of the card (its title strip too), never the chat. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aMemberWithoutProReachesBecomeProFromEveryPartOfTheCard() {
        signInAProMemberOfTheAiCoachsClub(pro = false)
        val (home, card) = openTheExploreTabsAiCoachCard()
        assertEquals(List(4) { BecomeProPlatformActivity::class.java.name }, touchEveryPartOf(home, card))
    }

    /** The home opened by the launcher, its explore tab opened by a touch on its tab, and the tab's AI coach card, drawn. */
    private fun openTheExploreTabsAiCoachCard(): Pair<HomeActivity, AiCoachPromotionCard> {
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val tab = home.navigationItems.indexOfFirst { it.contentFragment is HomeExploreFragment }
        tap((home.binding.bottomNavigationBar.getChildAt(0) as ViewGroup).getChildAt(tab))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val card = (home.navigationItems[tab].contentFragment as HomeExploreFragment).binding.aiCoachPromotionCard
        drawFrame(home)
        return home to card
    }

    /** The screens that touches on the card's title strip (above its frame), its middle (its text), its button and its link start. */
    private fun touchEveryPartOf(home: HomeActivity, card: AiCoachPromotionCard) =
        listOf(R.id.card_title, R.id.text, R.id.button, R.id.text_button).map { id ->
            // Touched through the window at its middle, as HomeActivityTest touches a chip: Robolectric's legacy graphics
            // measure a text a pixel a letter, so the link is narrower than tap's finger. The click runs after the pressed
            // button's next frame, which waits for the clock.
            val at = Rect().also { card.findViewById<View>(id).getGlobalVisibleRect(it) }
            val down = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, action, at.exactCenterX(), at.exactCenterY(), 0))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            idleUntil(5) { shadowOf(home).peekNextStartedActivity() != null }
            shadowOf(home).nextStartedActivity?.component?.className
        }

    /** A pro member (or, with [pro] false, a member without PRO) of the AI coach's club (which has no community), with the AI workout creator on, signed in. */
    private fun signInAProMemberOfTheAiCoachsClub(pro: Boolean = true) {
        webApi.store.systemSettings["enable_ai_workout_creator"] = true
        webApi.store.signupClubs.clear()
        webApi.store.addClub("Coach Club", Store.APP_CLUB_FEATURES + ("enable_community" to false), id = 10034)
        val account = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        webApi.store.members.single { it.userId == account.id }.data["member_pro"] = if (pro) 1L else 0L
        SignedInMember.signIn(webApi.standIn)
    }
}
