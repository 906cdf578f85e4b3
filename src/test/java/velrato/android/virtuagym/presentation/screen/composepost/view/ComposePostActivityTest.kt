package velrato.android.virtuagym.presentation.screen.composepost.view

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.common.domain.api.ApiResult
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.composeNodes
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.PostDetailActivity
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.webapi.WebApiStandInRule
import velrato.android.virtuagym.presentation.screen.idleUntil

@RunWith(RobolectricTestRunner::class)
class ComposePostActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * A post written from the community tab's write-post goes on the member's own timeline, and the screen hands on to
     * the member's own profile, whose posts hold it; its detail opens from there.
     */
    @Test
    fun postsOnTheMembersOwnTimeline() {
        val member = webApi.member!!
        val screens = ScreenLauncher()
        screens.navigator.openComposePost(isFromCommunityTab = true)
        val compose = screens.launch<ComposePostActivity>()
        val text = "Leg day done: 5x5 squats at 80 kg"
        val root = compose.window.decorView
        // The first node with a SetText action is taken as the post's text field, and its action
        // is invoked directly instead of typing.
        composeNodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Advances the main looper 200 ms so the entered text reaches the screen's state before
        // the post is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Walks up the parents until a node has an OnClick action, and returns null if none does.
        fun clickable(n: SemanticsNode?): SemanticsNode? = if (n == null || n.config.getOrNull(SemanticsActions.OnClick) != null) n else clickable(n.parent)
        val post = composeNodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Post header title" } }
        // The label node itself may not be clickable, so its nearest clickable ancestor gets the
        // click.
        clickable(post)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { compose.isFinishing }

        val message = webApi.store.rows("message").single()
        assertEquals(webApi.standIn.log.toString(), listOf(member.id, member.id, text), listOf(message.owner, message.data["user_id"], message.data["message"]))
        val opened = shadowOf(compose).nextStartedActivity
        // The default of 0 makes a missing extra fail the check instead of matching.
        assertEquals(member.id.toInt(), opened.getIntExtra("extra_user_id", 0))
        val profile = screens.launch<UserProfileActivity>(opened)
        idleUntil { profile.viewModel.state.value.posts.isNotEmpty() }
        assertEquals(listOf(text), profile.viewModel.state.value.posts.map { it.message })

        // Opening the detail through the profile's navigator records a started activity on the
        // profile, which the next line launches.
        profile.viewModel.navigator.openPostDetail(StreamItem(profile.viewModel.state.value.posts.single()), false)
        val detail = screens.launch<PostDetailActivity>(shadowOf(profile).nextStartedActivity)
        idleUntil { detail.viewModel.state.value.socialUpdateApiResult is ApiResult.Success }
        val shown = (detail.viewModel.state.value.socialUpdateApiResult as? ApiResult.Success)?.data
        // The safe cast gives null when the result is not Success, so the assertion fails instead
        // of throwing.
        assertTrue(webApi.standIn.log.toString(), shown?.message == text)
    }
}
