/*
 * Runnable that hands the seconds value captured at construction, with the player instance, to
 * every listener on the bridge's callbacks; kind 0 calls one listener method and any other kind
 * another.
 */
package youtube.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge

class YouTubePlaybackNotifier(
    private val bridge: YouTubePlayerBridge,
    private val seconds: Float,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val callbacks = bridge.a
                // The listener set is read at run time, and each listener gets the same seconds
                // value.
                for (listener in callbacks.listeners) {
                    listener.g(callbacks.instance, seconds)
                }
            }
            else -> {
                val callbacks = bridge.a
                for (listener in callbacks.listeners) {
                    listener.f(callbacks.instance, seconds)
                }
            }
        }
    }
}
