/*
 * Suspend block that asks the view model to load users with an empty query and leaves the scope
 * argument unused.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import kotlinx.coroutines.CoroutineScope

class SearchUsersScreenSearchUsersScreenClosure3x1x1x1(
    private val viewModel: SearchUsersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadUsers(query = "")
    }
}
