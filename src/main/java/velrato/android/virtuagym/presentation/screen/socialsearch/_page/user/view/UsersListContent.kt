/*
 * Builds the lazy list content for the users page from one state snapshot, adding one item per
 * user. Each item wraps a closure holding that user, the image loader and the view model as a
 * composable lambda.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.model.SearchUsersState

class UsersListContent(
    val state: SearchUsersState,
    val imageLoader: ImageLoader,
    val viewModel: SearchUsersViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // In followings mode followings holds the name-filtered list, so the current filter is
        // shown; in search mode users holds all loaded pages.
        val users = if (state.showFollowings) state.followings else state.users
        for (user in users) {
            lazyColumn.item(
                content = composableLambdaInstance(
                    -1450121998,
                    true,
                    SearchUsersScreenUsersListClosure2x1x1x1(user, imageLoader, viewModel)
                ) as @Composable LazyItemScope.() -> Unit
            )
        }
    }
}
