package velrato.android.virtuagym.presentation.screen.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj

/** The signed-in member's own profile: its posts' paging and its picture. */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityOwnProfileTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The own profile of 15 posts shows the first 10; the end of the list (its page request) adds the other 5. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theEndOfThePostsLoadsTheNextPage() {
        val member = webApi.member!!
        val now = webApi.store.now()
        // Post i gets id 1000 + i and timestamp now - 100 + i, so post 15 is the newest and ids
        // 1015 down to 1001 are in newest-first order; all are posted to the first club in the
        // store.
        for (i in 1..15) webApi.store.put("message", 1000 + i, obj("message" to "Post $i", "timestamp" to now - 100 + i), member.id, webApi.store.clubs.keys.first())
        val screens = ScreenLauncher()
        screens.navigator.openUserProfile(member.id.toInt())
        val profile = screens.launch<UserProfileActivity>()
        // Draws a frame on each check until the first page holds the 10 posts this test expects.
        idleUntil { drawFrame(profile); profile.viewModel.state.value.posts.size == 10 }
        // Two more seconds of looper time let the first load settle before the next page is
        // requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Makes the page request that reaching the end of the list would make, calling it directly
        // and blocking until it returns.
        runBlocking { profile.viewModel.onPageRequested(UserProfileViewModel.Page.POSTS) }
        // All 15 ids must be present, newest first: the first 10, then the 5 added by the second
        // page.
        assertEquals((15 downTo 1).map { 1000 + it }, profile.viewModel.state.value.posts.map { it.messageId })
    }

    /** The interactor's first page of the own profile's updates: the member's two posts, newest first. */
    @Test
    fun theOwnUpdatesAreRetrieved() {
        val member = webApi.member!!
        val now = webApi.store.now()
        for (i in 1..2) webApi.store.put("message", 2000 + i, obj("message" to "Post $i", "timestamp" to now - 100 + i), member.id, webApi.store.clubs.keys.first())
        val screens = ScreenLauncher()
        screens.navigator.openUserProfile(member.id.toInt())
        val profile = screens.launch<UserProfileActivity>()
        val result = runBlocking { profile.retrieveInteractor.retrieveSocialUpdates() }
        // With timestamps now - 99 and now - 98, post 2002 is newer and must come first.
        assertEquals(listOf(2002, 2001), result.socialUpdates.map { it.remoteId })
    }

    /** A picked profile image whose result carries no uri shows the picture error instead of crashing the profile. */
    @Test
    fun aPickedImageWithoutUriShowsTheError() {
        val screens = ScreenLauncher()
        screens.navigator.openUserProfile(webApi.member!!.id.toInt())
        val profile = screens.launch<UserProfileActivity>()
        // onActivityResult is protected in Activity, so it is reached by reflection. The test
        // passes request code 998, RESULT_OK and an empty intent that carries no data uri.
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(profile, 998, Activity.RESULT_OK, Intent())
        assertEquals(profile.getString(R.string.custom_picture_error), ShadowToast.getTextOfLatestToast())
    }
}
