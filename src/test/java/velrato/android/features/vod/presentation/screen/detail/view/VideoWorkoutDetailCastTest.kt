package velrato.android.features.vod.presentation.screen.detail.view

import android.app.Activity
import android.os.Looper
import androidx.core.view.MenuItemCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The video workout's player and its cast button, as the navigator opens the detail screen. */
@RunWith(RobolectricTestRunner::class)
class VideoWorkoutDetailCastTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun aCastSessionOfThePlayerShowsTheCastButton() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigatorVideoWorkout().apply { activity = host }.openDetail(VideoWorkoutDetailActivity.Config(
            videoId = 1L, contentType = VideoWorkoutContentType.VOD_VIDEO, autoPlay = true, timestamp = null))
        val detail = Robolectric.buildActivity(VideoWorkoutDetailActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // what the player's cast component emits once a Cast device takes the session
        detail.eventEmitter.emit("castSessionStarted")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // the menu is made anew with the cast button (a media route button shows once a route is found)
        assertTrue(detail.isCastAvailable)
        val castItem = detail.binding.toolbar.menu.findItem(R.id.media_router_menu_item)
        assertTrue(MenuItemCompat.getActionProvider(castItem) is MediaRouteActionProvider)
    }
}
