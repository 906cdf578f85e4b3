/*
 * Suspend block that asks the view model to load users for the query captured at construction and
 * leaves the scope argument unused.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import kotlinx.coroutines.CoroutineScope

class SearchUsersScreenSearchUsersScreenClosure3x2x1x1x1x1(
    private val viewModel: SearchUsersViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadUsers(query = query)
    }
}
