/*
 * Runs as a suspend effect body that watches the lazy list's layout and starts pagination. A
 * snapshot flow emits the index of the last visible item whenever layout changes, and each index
 * is compared with a trigger three items before the end. Loads run on a separate scope, and both a
 * mutex and the state's isLoadingNextPage flag keep duplicate page requests from starting.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Loads the next page of social updates once the list is scrolled near its end.
 */
internal class GroupDetailScreenGroupDetailsContentClosure2x1(
    private val listState: LazyListState,
    private val groupDetailState: GroupDetailState,
    private val scope: CoroutineScope,
    private val mutex: Mutex,
    private val model: GroupDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        // collectLatest drops work for a stale index as soon as a newer one arrives.
        snapshotFlow {
            // The value is null when nothing is visible, for example in an empty list, and no load
            // starts then.
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }.collectLatest { lastVisibleItemIndex ->
            val loadMoreTriggerIndex = listState.layoutInfo.totalItemsCount - 3
            // With 20 items the trigger is 17, so showing index 17, 18 or 19 starts a load. With
            // fewer than three items the trigger is negative, so any visible item qualifies.
            if (lastVisibleItemIndex != null && lastVisibleItemIndex >= loadMoreTriggerIndex && !groupDetailState.isLoadingNextPage) {
                // Launching on the outer scope means a newer emission that cancels this collector
                // does not cancel a request already in flight.
                scope.launch {
                    // Skip when a page is already being loaded
                    if (mutex.tryLock()) {
                        try {
                            model.loadSocialUpdates(showLoading = false, isLoadingNextPage = true)
                        } finally {
                            // Unlocking in finally releases the lock even when the load throws or
                            // is cancelled; otherwise later pages could never load.
                            mutex.unlock()
                        }
                    }
                }
            }
        }
    }
}
