/*
 * Coroutine body that asks the view model to show the add-photo options bottom sheet; the scope it
 * receives is not used.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel

import kotlinx.coroutines.CoroutineScope

internal class PostDetailScreenSendMessageComponentClosure1x2x1x1(
    private val viewModel: PostDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showBottomSheet(PostDetailViewModel.BottomSheetType.ADD_PHOTO_OPTIONS)
    }
}
