/*
 * Suspend block that requests the next page of users from the view model when the current list
 * looks full.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.model.SearchUsersState
import kotlinx.coroutines.CoroutineScope

class SearchUsersScreenUsersListClosure3x1x1(
    private val state: SearchUsersState,
    private val viewModel: SearchUsersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a full page of 30 users can have a next page
        val hasFullPage = state.users.size >= 30
        if (hasFullPage) viewModel.loadNextPage()
    }
}
