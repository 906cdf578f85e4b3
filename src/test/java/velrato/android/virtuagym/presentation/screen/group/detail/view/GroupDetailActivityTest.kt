package velrato.android.virtuagym.presentation.screen.group.detail.view

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.composeTexts
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj

@RunWith(RobolectricTestRunner::class)
class GroupDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * A member of a club's group opens its detail as the navigator opens it, and sees the group's name, its
     * description, the post in it and its member (an avatar), loaded from the API.
     */
    @Test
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
    }
}
