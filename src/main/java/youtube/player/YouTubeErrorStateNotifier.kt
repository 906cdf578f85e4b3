/*
 * Runnable that delivers one event chosen by kind. Kind 0 passes a player error and kind 1 a
 * player state to every listener of the bridge callbacks owner, together with the owner's player
 * instance. Any other kind has a linked-activities view holder update a checkbox. Target and
 * payload are untyped, so each branch casts them, and a wrong pairing throws ClassCastException
 * when run, not when built.
 */
package youtube.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder

class YouTubeErrorStateNotifier(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Target is the bridge's owner (the player's web view), which holds the listeners.
                val owner = target as YouTubePlayerBridge.YouTubePlayerBridgeCallbacks
                val error = payload as PlayerConstants.PlayerError
                // Listeners are read when run() executes, so the set may differ from the one
                // present when the Runnable was created.
                for (listener in owner.listeners) {
                    listener.onError(owner.getInstance(), error)
                }
            }
            1 -> {
                val owner = target as YouTubePlayerBridge.YouTubePlayerBridgeCallbacks
                val state = payload as PlayerConstants.PlayerState
                for (listener in owner.listeners) {
                    listener.onStateChange(owner.getInstance(), state)
                }
            }
            else -> {
                // In this branch payload is the checkbox and target is the view holder.
                val box = payload as BrandAwareCheckBox
                val holder = target as CanSelectLinkedActivitiesItemViewHolder<*, *>
                holder.updateCheckBox(box)
            }
        }
    }
}
