/*
 * Receives each new query string and launches a coroutine in the given scope that runs a closure
 * built from the view model and that query.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchQueryChangeListener(
    val scope: CoroutineScope,
    val viewModel: SearchUsersViewModel
) : (String) -> Unit {

    override fun invoke(query: String) {
        scope.launch(block = SearchUsersScreenSearchUsersScreenClosure3x2x1x1x1x1(viewModel, query))
    }
}
