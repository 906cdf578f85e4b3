/*
 * Runnable that forwards one player event from the bridge, chosen by kind. Kind 0 invokes the web
 * view's init listener; kinds 1, 2 and any other kind each call a different method on every
 * registered listener, passing the player instance. Listeners are read when run() executes, not at
 * construction.
 */
package youtube.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge

class YouTubeEventNotifier(
    private val bridge: YouTubePlayerBridge,
    private val kind: Int
) : Runnable {

    // The float value is ignored; this form always runs the last branch.
    constructor(bridge: YouTubePlayerBridge, seconds: Float) : this(bridge, 3)

    override fun run() {
        when (kind) {
            0 -> {
                val webView = bridge.a
                // The init listener is a function value, invoked here with the web view's b
                // member.
                webView.youTubePlayerInitListener.invoke(webView.b)
            }
            1 -> {
                val callbacks = bridge.a
                for (listener in callbacks.listeners) {
                    listener.b(callbacks.instance)
                }
            }
            2 -> {
                val callbacks = bridge.a
                for (listener in callbacks.listeners) {
                    listener.d(callbacks.instance)
                }
            }
            else -> {
                // The float constructor reaches this branch too, since it fixes kind at 3.
                val callbacks = bridge.a
                for (listener in callbacks.listeners) {
                    listener.e(callbacks.instance)
                }
            }
        }
    }
}
