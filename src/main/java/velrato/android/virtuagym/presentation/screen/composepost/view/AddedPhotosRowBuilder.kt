/*
 * Adds one lazy-list item per photo in composeState.images, then one trailing item built from
 * color and the view model while there are fewer photos than viewModel.lazyValue; an instance can
 * be passed wherever a LazyListScope builder lambda is expected.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyListScope
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState
import velrato.android.virtuagym.pro.huxsport.R

class AddedPhotosRowBuilder(
    val composeState: ComposePostState,
    val viewModel: ComposePostViewModel,
    val color: Color
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        composeState.images.forEachIndexed { index, photoUri ->
            val lastPhotoIndex = viewModel.lazyValue.value - 1
            // Only the photo at index lazyValue - 1 gets keyline1; e.g. with lazyValue 3 and two
            // photos both get content_spacing, while with three photos index 2 gets keyline1.
            val spacingResId = if (index == lastPhotoIndex) {
                R.dimen.keyline1
            } else {
                R.dimen.content_spacing
            }
            scope.item(
                content = ComposePostScreenAddedPhotosListClosure1x1x1x1(spacingResId, photoUri, viewModel, index)
            )
        }

        // Only offer adding another photo while below the maximum
        if (composeState.images.size < viewModel.lazyValue.value) {
            scope.item(
                content = ComposePostScreenAddedPhotosListClosure1x1x2(color, viewModel)
            )
        }
    }
}
