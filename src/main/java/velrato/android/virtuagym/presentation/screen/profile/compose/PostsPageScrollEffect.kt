package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Observes the scroll position of a Posts pager page and reacts to every change of it.
 */
suspend fun postsPageScrollEffect(
    listState: LazyListState,
    state: UserProfileState,
    scope: CoroutineScope,
    mutex: Mutex,
    viewModel: UserProfileViewModel,
    page: UserProfileViewModel.Page,
) {
    // snapshotFlow emits only when the index differs from the last one. The work runs in scope, so
    // collectLatest cancelling on a newer index does not cancel a reaction already launched.
    snapshotFlow { listState.firstVisibleItemIndex }
        .collectLatest { firstVisibleItemIndex ->
            // Only one reaction runs at a time; changes that arrive meanwhile are skipped.
            scope.launch {
                if (!mutex.tryLock()) return@launch
                try {
                    viewModel.onPostsPageScrolled(state, page, firstVisibleItemIndex)
                } finally {
                    // Unlocking in finally means an exception or cancellation here cannot leave
                    // the mutex held, which would skip every later reaction.
                    mutex.unlock()
                }
            }
        }
}
