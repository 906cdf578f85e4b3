package youtube.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder

/**
 * Kinds 0 and 1 pass an error or a state to every player listener; any other kind refreshes a
 * linked-activity checkbox.
 */
class YouTubeErrorStateNotifier(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Target and payload are cast per kind, so a mismatched pair throws
                // ClassCastException when the runnable runs.
                val bridge = target as YouTubePlayerBridge
                val error = payload as PlayerConstants.PlayerError
                val callbacks = bridge.a
                for (listener in callbacks.listeners) {
                    listener.onError(callbacks.instance, error)
                }
            }
            1 -> {
                val bridge = target as YouTubePlayerBridge
                val state = payload as PlayerConstants.PlayerState
                val callbacks = bridge.a
                for (listener in callbacks.listeners) {
                    listener.onStateChange(callbacks.instance, state)
                }
            }
            else -> {
                // In this branch payload is the checkbox and target the view holder, the reverse
                // of the bridge branches.
                val box = payload as BrandAwareCheckBox
                val holder = target as CanSelectLinkedActivitiesItemViewHolder
                holder.updateCheckBox(box)
            }
        }
    }
}
