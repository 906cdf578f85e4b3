package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

/**
 * Carries the activity player's events between the players, the controller and the views.
 */
class ActivityPlayerBus @Inject constructor() : CoroutineBus() {

    /** A cardio item's remaining duration changed. */
    fun publishCardio(item: Any) = publish(cardioDurationChanged, item)

    /** A rep set's remaining amount changed (the strength player itself is sent). */
    fun publishStrength(player: Any) = publish(playingSetRemainingAmountChanged, player)

    /** A time set's remaining seconds changed (its playlist item is sent). */
    fun publishPosition(item: Any) = publish(playingSetRemainingAmountChanged, item)

    /** The rest countdown changed. */
    fun publishRest(item: Any) = publish(restChanged, item)

    /** A set was completed: the previous and the new playlist item. */
    fun publishSetCompleted(items: Pair<*, *>) = publish(endOfPlaylistItem, items)

    fun publishEndOfPlaylistItem(item: Any) = publish(endOfPlaylistItem, item)

    fun publishEndOfPlaylist() = publish(endOfPlaylistFlow, Unit)

    /** The player moved to the set with this index. */
    fun publishActivityChange(setIndex: Int) = publish(activityChanged, setIndex)

    fun publishNewPosition(item: Any) = publish(positionChanged, item)

    fun publishNewState(item: Any) = publish(stateChanged, item)

    /**
     * A rest started: shown as its ticks are, so the ring reads the rest's length from its start. A 0 s rest counts no
     * tick (its countdown ends at once) and shows none.
     */
    fun publishNewRestState(item: Any) {
        if ((item as? ActivityRestPlaylistItem)?.restDuration != 0) publish(restChanged, item)
    }

    /** Editable data shown for [item] until the player reaches it. */
    fun setTemporaryEditableData(item: Any, scope: CoroutineScope?) = publish(temporaryEditableData, item, scope)

    fun subscribeToEndOfPlaylistItem(scope: CoroutineScope?, onEnd: suspend (Any) -> Unit) =
        subscribe(endOfPlaylistItem, scope, onEnd)

    fun subscribeToEndOfPlaylist(scope: CoroutineScope?, onEnd: suspend () -> Unit) =
        subscribe(endOfPlaylistFlow, scope) { onEnd() }

    companion object {
        /**
         * Companion level flows are shared by every bus instance, so all subscribers in the
         * process see each emission.
         */
        val cardioDurationChanged = createSharedFlow<Any>()

        val playingSetRemainingAmountChanged = createSharedFlow<Any>()

        val restChanged = createSharedFlow<Any>()

        val endOfPlaylistItem = createSharedFlow<Any>()

        val activityChanged = createSharedFlow<Int>()

        val positionChanged = createSharedFlow<Any>()

        val stateChanged = createSharedFlow<Any>()

        val temporaryEditableData = createSharedFlow<Any>()

        val endOfPlaylistFlow = createSharedFlow<Unit>()

        /**
         * A null scope is passed straight to subscribe from the base bus.
         */
        fun subscribeToEndOfPlaylist(scope: CoroutineScope?, onSubscribe: suspend () -> Unit) {
            CoroutineBus.subscribe(endOfPlaylistFlow, scope) { onSubscribe() }
        }
    }
}
