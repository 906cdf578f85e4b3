/*
 * Builds a real WebViewYouTubePlayer and adds one listener that records every error and state it
 * hears. YouTubeErrorStateNotifier is then run twice, once with an error and once with a state.
 * The test checks that both arrive, in that order. run() is called directly on the test thread
 * rather than posted.
 */
package youtube.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The player's error and state reach every listener of the player's web view. */
@RunWith(RobolectricTestRunner::class)
class YouTubeErrorStateNotifierTest {

    @Test
    fun anErrorAndAStateReachThePlayersListeners() {
        val player = WebViewYouTubePlayer(RuntimeEnvironment.getApplication())
        // The list records errors and states in order of arrival, so the final assert checks both
        // their order and that each run delivered exactly one event.
        val heard = mutableListOf<Any>()
        player.addListener(object : AbstractYouTubePlayerListener() {
            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) { heard += error }
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) { heard += state }
        })
        YouTubeErrorStateNotifier(0, player, PlayerConstants.PlayerError.VIDEO_NOT_FOUND).run()
        YouTubeErrorStateNotifier(1, player, PlayerConstants.PlayerState.PLAYING).run()
        assertEquals(listOf(PlayerConstants.PlayerError.VIDEO_NOT_FOUND, PlayerConstants.PlayerState.PLAYING), heard)
    }
}
