package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import velrato.android.virtuagym.presentation.screen.composeNodes
import velrato.android.virtuagym.presentation.screen.composeTexts
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj

/**
 * The coach home's feed tab. A class of its own (each test class runs in its own JVM): CoachHomeActivityTest's cases
 * can end with Compose's main dispatcher's post still queued, which Robolectric drops, and the feed of a later case in
 * that JVM would then never recompose.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class CoachHomeFeedFragmentTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * In the feed tab a tap on the heart of the coach's unliked post likes it: the post reads liked, one like more,
     * and the API has the like.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTapOnAnUnlikedPostsHeartLikesIt() {
        val coach = CoachingBuild.signInCoach(webApi)
        webApi.store.put("message", 501, obj("message" to "Ten laps today", "timestamp" to webApi.store.now()), coach.id)
        val screens = ScreenLauncher()
        // The intent of Navigator.openHomeOrCoachHome in the coaching build.
        val home = screens.launch<CoachHomeActivity>(Intent(screens.host, CoachHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        val tab = home.navigationItems.indexOfFirst { it.contentFragment is CoachHomeFeedFragment }
        home.binding.bottomNavigation.setCurrentItem(tab)
        val feed = home.navigationItems[tab].contentFragment as CoachHomeFeedFragment
        // The footer's heart and its count of 0 likes come first, left of the comments' icon and count (on screen).
        fun heart() = composeNodes(feed.requireView()).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "0" } }
            .mapNotNull { it.parent }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.boundsInWindow.isEmpty }.minByOrNull { it.boundsInWindow.left }
        idleUntil { drawFrame(home); heart() != null }
        val at = checkNotNull(heart()) { "${composeTexts(feed.requireView())}\n${webApi.standIn.log}" }.boundsInWindow
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, action, at.center.x, at.center.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        fun likes() = webApi.store.rows("like").filter { !it.deleted }.map { it.key }
        idleUntil { drawFrame(home); likes().isNotEmpty() && "1" in composeTexts(feed.requireView()) }
        val post = feed.viewModel.state.value.clientUpdates.single()
        assertEquals(true to 1, post.userLiked to post.nrLikes)
        assertTrue(composeTexts(feed.requireView()).toString(), "1" in composeTexts(feed.requireView()))
        assertEquals(webApi.standIn.log.toString(), listOf("message:501:${coach.id}"), likes())
        // The like's answer resumes the screen's coroutine on the main looper, which Robolectric empties after the test:
        // a resume dropped there would leave Compose's main dispatcher waiting for it in a later test.
        idleUntil(1) { false }
    }
}
