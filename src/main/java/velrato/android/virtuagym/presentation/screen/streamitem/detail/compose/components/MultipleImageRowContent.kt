/*
 * Fills a horizontal lazy list with one leading item built from spacing, then one item per image
 * in list order, each given an end padding resource, the click handler and the image loader; an
 * empty image list yields only the leading item.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import androidx.compose.foundation.lazy.LazyListScope

import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel
import velrato.android.common.presentation.image.loader.ImageLoader

internal class MultipleImageRowContent(
    private val images: List<ImageJsonModel>,
    private val spacing: Float,
    private val onImageClick: (ImageJsonModel) -> Unit,
    private val imageLoader: ImageLoader
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope
    ) {
        scope.item(content = CommentRowMultipleImageRowClosure1x1x1(spacing))

        images.forEachIndexed { index, it ->
            // The last image gets the outer keyline instead of the spacing between images.
            val isLastItem = index == images.size - 1
            // With three images, indices 0 and 1 get content_spacing and index 2 gets keyline1,
            // and a single image gets keyline1.
            val endPadding = if (isLastItem) velrato.android.virtuagym.pro.huxsport.R.dimen.keyline1 else velrato.android.virtuagym.pro.huxsport.R.dimen.content_spacing
            scope.item(content = CommentRowMultipleImageRowClosure1x1x2x1(endPadding, onImageClick, it, imageLoader))
        }
    }
}
