/*
 * Renders one comment row inside the post-detail lazy list and connects the row's callbacks to the
 * post-detail view model. Likes and the delete-or-report action run as coroutines launched in the
 * captured scope, and each one is wrapped in its own suspend-block class. Image clicks and profile
 * clicks call their handlers at once, on the calling thread. Everything the row needs is captured
 * through the constructor when the item is built.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.comment.Comment
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.CommentRow
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the comment for a single list item along with the shared dependencies. The scope and the
 * view model must outlive the item, because the launched work keeps running after it returns.
 */
internal class PostDetailScreenPostDetailScreenClosure10x2x1x2x2x1(
    private val userDetails: UserDetails,
    private val comment: Comment,
    private val imageLoader: ImageLoader,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val deeplinkHandler: DeeplinkHandler,
    private val scope: CoroutineScope,
    private val viewModel: PostDetailViewModel,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The arguments are positional, so changing their order would bind them to different
        // CommentRow parameters. The trailing lambdas are, in order: the like toggle (comment id
        // plus checked state), the image click with its index, the profile click, and the
        // delete-or-report action. The viewer's effective user id is passed to the row as well.
        CommentRow(
            comment,
            imageLoader,
            primaryColor,
            secondaryColor,
            deeplinkHandler,
            Modifier.padding(bottom = dimensionResource(R.dimen.keyline1)),
            userDetails.getEffectiveUserId(),
            { likedComment, isChecked ->
                scope.launch(
                    block = PostDetailScreenPostDetailScreenClosure10x2x1x2x2x1x1x1x1(viewModel, likedComment.commentId, isChecked)
                )
            },
            { images, index ->
                ImageClickHandler(viewModel, 1).invoke(images, index)
            },
            { clickedComment ->
                // The avatar and the name open the commenter's profile.
                PostDetailActionHandler(viewModel, 1).invoke(clickedComment.userId)
            },
            { clickedComment ->
                scope.launch(
                    block = PostDetailScreenPostDetailScreenClosure10x2x1x2x2x1x4x1x1(viewModel, clickedComment)
                )
            },
        )
    }
}
