/*
 * Carries click events from the history screen's graph and list rows to subscribers. Each
 * subscribe method binds a suspend action to one typed flow, and that action runs in the scope the
 * caller provides.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class ActivityHistoryBus @Inject constructor() : CoroutineBus() {

    fun subscribeOnGraphItemClicked(
        scope: CoroutineScope,
        action: suspend (ActivityHistoryGraphItemViewHolder.GraphItemClicked) -> Unit
    ) {
        subscribe(graphItemClickedFlow, scope, action)
    }

    fun subscribeOnListItemClicked(
        scope: CoroutineScope,
        action: suspend (ActivityHistoryListItemViewHolder.ListItemClicked) -> Unit
    ) {
        subscribe(listItemClickedFlow, scope, action)
    }

    /**
     * The flows live in the companion object, so every bus instance shares the same two streams,
     * however many instances the injector creates.
     */
    companion object {
        val graphItemClickedFlow = createSharedFlow<ActivityHistoryGraphItemViewHolder.GraphItemClicked>()
        val listItemClickedFlow = createSharedFlow<ActivityHistoryListItemViewHolder.ListItemClicked>()
    }
}
