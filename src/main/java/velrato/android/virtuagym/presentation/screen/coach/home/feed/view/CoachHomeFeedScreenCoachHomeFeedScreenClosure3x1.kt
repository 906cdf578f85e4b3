package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

import velrato.android.virtuagym.presentation.screen.coach.home.feed.model.CoachHomeFeedState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Observes list scrolling and triggers paging requests for the Coach Home Feed.
 * The mutex keeps a new page request from starting while another one is still running.
 */
internal fun CoachHomeFeedScreenCoachHomeFeedScreenClosure3x1(
    listState: LazyListState,
    state: CoachHomeFeedState,
    coroutineScope: CoroutineScope,
    mutex: Mutex,
    viewModel: CoachHomeFeedViewModel,
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    snapshotFlow {
        // Emits only when the index of the last visible item changes, not on every scroll
        // pixel; it is null while nothing is laid out.
        listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
    }
        .collectLatest { index ->
            val shouldTriggerPaging = index != null && index >= listState.layoutInfo.totalItemsCount - 3
            // No paging while a page is loading or while clientUpdates is empty.
            val canLoadMore = !state.isLoadingNextPage && state.clientUpdates.isNotEmpty()
            if (shouldTriggerPaging && canLoadMore) {
                coroutineScope.launch {
                    // tryLock does not wait: a request arriving while another holds the lock
                    // is dropped rather than queued, so at most one page load runs at a
                    // time.
                    if (mutex.tryLock()) {
                        try {
                            viewModel.loadClientUpdates(false, true)
                        } finally {
                            // Unlocking in finally frees the mutex even if the load
                            // throws, so later paging is not blocked for good.
                            mutex.unlock()
                        }
                    }
                }
            }
        }
}
