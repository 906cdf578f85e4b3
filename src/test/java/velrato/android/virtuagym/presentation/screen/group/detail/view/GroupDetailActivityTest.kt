package velrato.android.virtuagym.presentation.screen.group.detail.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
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
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlinx.coroutines.runBlocking
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.composeNodes
import velrato.android.virtuagym.presentation.screen.composeTexts
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj

@RunWith(RobolectricTestRunner::class)
class GroupDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * A member of a club's group opens its detail as the navigator opens it, and sees the group's name, its
     * description, the post in it and its member (an avatar), loaded from the API; a tap on the unliked post's heart
     * likes it: the post reads liked, one like more, and the API has the like.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun showsTheGroupAndItsPostsToAMember() {
        val member = webApi.member!!
        val clubId = webApi.store.clubs.keys.first()
        webApi.store.put("group", 61, obj("name" to "Morning Runners", "descr" to "We run at seven"), 0L, clubId)
        webApi.store.put("group_member", "61:${member.id}", obj("group_id" to "61"), member.id, clubId)
        webApi.store.put("message", 501, obj("message" to "Ten laps today", "timestamp" to webApi.store.now(), "group_id" to "61"), member.id, clubId)
        val screens = ScreenLauncher()
        screens.navigator.openGroupDetail(61)
        val group = screens.launch<GroupDetailActivity>()
        val wanted = listOf("Morning Runners", "We run at seven", "Ten laps today")
        val deadline = System.currentTimeMillis() + 20_000
        while ((!composeTexts(group.window.decorView).containsAll(wanted) || group.viewModel.state.value.groupMembers.isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            drawFrame(group)
            Thread.sleep(50)
        }
        val shown = composeTexts(group.window.decorView)
        assertTrue("$shown\n${webApi.standIn.log}", shown.containsAll(wanted))
        assertEquals(listOf(member.id.toInt()), group.viewModel.state.value.groupMembers.map { it.userId })
        // The footer's heart and its count of 0 likes come first, left of the comments' icon and count (on screen).
        fun heart() = composeNodes(group.window.decorView).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "0" } }
            .mapNotNull { it.parent }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.boundsInWindow.isEmpty }.minByOrNull { it.boundsInWindow.left }
        idleUntil { drawFrame(group); heart() != null }
        val at = checkNotNull(heart()) { "${composeTexts(group.window.decorView)}\n${webApi.standIn.log}" }.boundsInWindow
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            group.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, action, at.center.x, at.center.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        fun likes() = webApi.store.rows("like").filter { !it.deleted }.map { it.key }
        idleUntil { drawFrame(group); likes().isNotEmpty() && "1" in composeTexts(group.window.decorView) }
        val post = group.viewModel.state.value.socialUpdates.single()
        assertEquals(true to 1, post.userLiked to post.nrLikes)
        assertTrue(composeTexts(group.window.decorView).toString(), "1" in composeTexts(group.window.decorView))
        assertEquals(webApi.standIn.log.toString(), listOf("message:501:${member.id}"), likes())
        // The like's answer resumes the screen's coroutine on the main looper, which Robolectric empties after the test:
        // a resume dropped there would leave Compose's main dispatcher waiting for it in a later test.
        idleUntil(1) { false }
    }

    /** The member asks for the verification e-mail again, and the API sends it: the dialog says it was sent. */
    @Test
    fun aSentVerificationEmailIsConfirmed() {
        val member = webApi.member!!
        val clubId = webApi.store.clubs.keys.first()
        webApi.store.put("group", 61, obj("name" to "Morning Runners", "descr" to "We run at seven"), 0L, clubId)
        webApi.store.put("group_member", "61:${member.id}", obj("group_id" to "61"), member.id, clubId)
        val screens = ScreenLauncher()
        screens.navigator.openGroupDetail(61)
        val group = screens.launch<GroupDetailActivity>()
        runBlocking { group.viewModel.sendVerificationEmail() }
        val sent = group.getString(R.string.email_sent_confirmation)
        fun dialogTexts() = composeTexts(ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").last())
        idleUntil { sent in dialogTexts() }
        assertTrue(dialogTexts().toString(), sent in dialogTexts())
    }
}
