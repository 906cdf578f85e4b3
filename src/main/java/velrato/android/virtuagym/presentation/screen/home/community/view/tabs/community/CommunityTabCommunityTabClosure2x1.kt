/*
 * Watches a lazy list's scroll position and launches a next-page load in a separate scope when the
 * reader nears the end. A snapshot flow emits the last visible item index, and collectLatest
 * cancels the check still running for an older index when a new one arrives. The load block gets
 * the shared mutex and view model.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

// Starts loading the next page once the list is scrolled to within three items of its end.
internal class CommunityTabCommunityTabClosure2x1(
    private val listState: LazyListState,
    private val state: CommunityState,
    private val scope: CoroutineScope,
    private val mutex: Mutex,
    private val viewModel: CommunityViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Emits null while nothing is laid out, and that never triggers a load.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collectLatest { lastRenderedIndex ->
                val shouldLoadMore = lastRenderedIndex != null &&
                    lastRenderedIndex >= listState.layoutInfo.totalItemsCount - 3
                // With 20 items, index 17 or above qualifies; a load already in progress or an
                // empty update list skips it.
                if (shouldLoadMore && !state.isLoadingNextPage && state.socialUpdates.isNotEmpty()) {
                    scope.launch(block = CommunityTabCommunityTabClosure2x1x2x1(mutex, viewModel))
                }
            }
    }
}
