/*
 * Composable content for the user search screen: a column on the primary screen background holding
 * a search top bar. The bar shows loading while the current result is ApiResult.Loading. Its clear
 * action is read from a shared AtomicReference on each composition, so a callback stored there
 * takes effect on the next recomposition. Query changes go to a listener built from the scope and
 * view model, and the action button calls an activity action.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import velrato.android.common.domain.api.ApiResult
import velrato.android.compose.topbar.SearchBarTopBar
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.model.SearchUsersState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

class SearchUsersScreenSearchUsersScreenClosure3x2(
    private val searchState: SearchUsersState,
    private val clearAction: AtomicReference<(() -> Unit)?>,
    private val focusRequester: FocusRequester,
    private val scope: CoroutineScope,
    private val viewModel: SearchUsersViewModel,
    private val activity: SearchUsersActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.background(colorResource(R.color.bg_screen_primary))) {
            val isLoading = searchState.result is ApiResult.Loading
            // Null when no clear callback is stored, in which case the bar gets null.
            val callClear = clearAction.get()
            // Remembered so the listener keeps its identity across recompositions until the scope
            // or view model changes.
            val onSearchChange = remember(scope, viewModel) {
                SearchQueryChangeListener(scope, viewModel)
            }
            val onActionClick = remember(activity) {
                SearchUsersActivityAction(activity, 1)
            }

            SearchBarTopBar(
                null,
                true,
                focusRequester,
                null,
                R.drawable.ic_search_new,
                onSearchChange,
                {},
                callClear,
                { onActionClick.invoke() },
                R.string.search_user,
                isLoading = isLoading
            )
        }
    }
}
