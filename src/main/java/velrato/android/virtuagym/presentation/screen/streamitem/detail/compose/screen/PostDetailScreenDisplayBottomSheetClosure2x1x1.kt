/*
 * A suspending block that ignores its coroutine scope argument and asks the held
 * PostDetailViewModel to delete the post.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import kotlinx.coroutines.CoroutineScope

class PostDetailScreenDisplayBottomSheetClosure2x1x1(
    private val viewModel: PostDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deletePost()
    }
}
