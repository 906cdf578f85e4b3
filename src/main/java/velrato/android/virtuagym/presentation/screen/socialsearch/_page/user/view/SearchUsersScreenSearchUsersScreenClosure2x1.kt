/*
 * Suspend block that picks an empty state for the user search, checking for a missing network
 * connection first, which wins over a query under three characters.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.model.SearchUsersState
import kotlinx.coroutines.CoroutineScope

class SearchUsersScreenSearchUsersScreenClosure2x1(
    private val state: SearchUsersState,
    private val model: SearchUsersViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Length 2, as in "ab", is short, while "abc" is not.
        val shortQuery = state.query.length < 3
        if (!model.networkDetector.isConnected()) {
            model.showEmptyState(reason = SearchUsersState.EmptyStateReason.NO_INTERNET)
        } else if (shortQuery && !state.skipShortQuery) {
            model.showEmptyState(reason = SearchUsersState.EmptyStateReason.QUERY_TOO_SHORT)
        }
    }
}
