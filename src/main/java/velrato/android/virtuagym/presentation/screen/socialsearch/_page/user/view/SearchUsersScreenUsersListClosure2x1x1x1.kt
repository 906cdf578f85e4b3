/*
 * Composable lazy-list item content that draws one user row through UserListItem, using the given
 * image loader and a click action tied to this user and the view model.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.presentation.image.loader.ImageLoader

class SearchUsersScreenUsersListClosure2x1x1x1(
    private val compact: UserCompact,
    private val loader: ImageLoader,
    private val model: SearchUsersViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Keyed on both the model and the user, so an item slot reused for another user gets a new
        // action rather than the old one.
        val onClick = remember(model, compact) {
            // The same action as the screen's rows: a picked user or the user's profile.
            SearchUsersAction(
                model,
                compact
            )
        }

        UserListItem(
            user = compact,
            imageLoader = loader,
            onClick = onClick
        )
    }
}
