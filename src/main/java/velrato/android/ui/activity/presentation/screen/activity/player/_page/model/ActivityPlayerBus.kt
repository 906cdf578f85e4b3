package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class ActivityPlayerBus @Inject constructor() : CoroutineBus() {
    companion object {
        /**
         * Companion level flows are shared by every bus instance, so all subscribers in the
         * process see each emission.
         */
        val stateFlow = createSharedFlow<ActivityPlayerState>()

        val sharedFlow = createSharedFlow<Any>()

        val positionFlow = createSharedFlow<ActivityPlayerPosition>()

        val activityChangeFlow = createSharedFlow<Long>()

        val setCompletedFlow = createSharedFlow<Long>()

        val restFlow = createSharedFlow<Boolean>()

        val endOfPlaylistFlow = createSharedFlow<Unit>()
        /**
         * A null scope is passed straight to subscribe from the base bus.
         */
        fun subscribeToEndOfPlaylist(scope: CoroutineScope?, onSubscribe: suspend () -> Unit) {
            subscribe(endOfPlaylistFlow, scope) { onSubscribe() }
        }
    }
}
