/*
 * Coroutine body launched by the top-bar overflow button. It asks the view model to show the
 * POST_OPTIONS bottom sheet and ignores its CoroutineScope argument.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class PostDetailScreenPostDetailScreenClosure8x1x1x1x1(
    private val viewModel: PostDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.showBottomSheet(PostDetailViewModel.BottomSheetType.POST_OPTIONS)
    }
}
