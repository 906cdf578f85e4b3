/*
 * Drives paging of the leaderboard list. The effect watches the index of the last visible item
 * and, on each change, checks whether it is within ten items of the end. If so, no page is loading
 * and at least 50 entries are held, it launches a next-page load in the supplied scope. A shared
 * Mutex lets only one load run at a time.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

internal class LeaderboardTabScrollPagingEffect(
    private val listState: LazyListState,
    private val state: LeaderboardState,
    private val scope: CoroutineScope,
    private val mutex: Mutex,
    private val viewModel: LeaderboardViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // snapshotFlow emits only when this index changes. collectLatest cancels the previous
        // handler when a new index arrives, but that handler only launches the load in scope, so
        // the load itself keeps running.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collectLatest { lastIndex ->
                onLeaderboardScroll(
                    lastIndex = lastIndex,
                    listState = listState,
                    state = state,
                    scope = scope,
                    mutex = mutex,
                    viewModel = viewModel,
                )
            }
    }
}

// Loads the next page once the list is scrolled close to its end.
private fun onLeaderboardScroll(
    lastIndex: Int?,
    listState: LazyListState,
    state: LeaderboardState,
    scope: CoroutineScope,
    mutex: Mutex,
    viewModel: LeaderboardViewModel,
) {
    val totalItems = listState.layoutInfo.totalItemsCount
    val prefetchThreshold = 10

    // With 60 items in total, a last visible index of 50 or more passes this check. A null index,
    // meaning no visible items, never passes.
    if (lastIndex != null && lastIndex >= totalItems - prefetchThreshold) {
        // A null entry list counts as 0 entries, so nothing loads until at least 50 entries are
        // held.
        val shouldLoadMore =
            !state.isLoadingNextPage &&
                (state.allLoaderboardEntries?.size ?: 0) >= 50

        if (shouldLoadMore) {
            scope.launch {
                loadNextPage(mutex, viewModel)
            }
        }
    }
}

// Skips the request when another page load is still running.
private suspend fun loadNextPage(mutex: Mutex, viewModel: LeaderboardViewModel) {
    // tryLock does not suspend. While another load holds the lock, this call returns at once
    // without requesting anything, and the finally block releases the lock even if loading throws.
    if (mutex.tryLock()) {
        try {
            viewModel.loadLeaderboardEntries(
                showLoader = false,
                nextPage = true,
            )
        } finally {
            mutex.unlock()
        }
    }
}
