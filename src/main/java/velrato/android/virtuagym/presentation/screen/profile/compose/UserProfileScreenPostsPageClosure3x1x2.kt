/*
 * For each reported list index, decides whether to fetch the next page of posts or updates. It
 * runs that fetch in its own coroutine behind the shared mutex, so overlapping calls that share
 * the mutex start at most one fetch.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.lazy.LazyListState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

internal class UserProfileScreenPostsPageClosure3x1x2(
    private val listState: LazyListState,
    private val profileState: UserProfileState,
    private val scope: CoroutineScope,
    private val mutex: Mutex,
    private val viewModel: UserProfileViewModel,
    private val page: UserProfileViewModel.Page
) : suspend (Int?) -> Unit {

    /**
     * With 20 items, index 17 or higher triggers a load and 16 does not; a null index never does.
     * isLoadingNextPage is read from the state captured at construction.
     */
    override suspend fun invoke(index: Int?) {
        // Load more once the list is scrolled within three items of its end.
        if (index != null && index >= listState.layoutInfo.totalItemsCount - 3 && !profileState.isLoadingNextPage) {
            scope.launch {
                // A load that is already running makes this one skip.
                if (mutex.tryLock(owner = null)) {
                    try {
                        // Pages other than POSTS and UPDATES still take and release the lock but
                        // load nothing.
                        when (page) {
                            UserProfileViewModel.Page.POSTS -> { viewModel.loadPosts(reset = false, fetchNextPage = true) }
                            UserProfileViewModel.Page.UPDATES -> { viewModel.loadSocialUpdates(reset = false, fetchNextPage = true) }
                            else -> Unit
                        }
                    } finally {
                        // Unlocking in finally releases the mutex even when the load throws or the
                        // coroutine is cancelled.
                        mutex.unlock(owner = null)
                    }
                }
            }
        }
    }
}
