/*
 * Shows the add-photo tile in the photo list. Tapping it asks the view model to show the bottom
 * sheet of add-photo options.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

internal class ComposePostScreenAddedPhotosListClosure1x1x2(
    private val color: Color,
    private val viewModel: ComposePostViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(receiver: LazyItemScope) {
        // Remembered per viewModel, so recompositions reuse the same callback instance.
        val cpvmOpenGalleryAction: () -> Unit = remember(viewModel) {
            { viewModel.showBottomSheet(ComposePostState.BottomSheetType.ADD_PHOTO_OPTIONS) }
        }
        AddPhotoView(color, cpvmOpenGalleryAction, false)
    }
}
