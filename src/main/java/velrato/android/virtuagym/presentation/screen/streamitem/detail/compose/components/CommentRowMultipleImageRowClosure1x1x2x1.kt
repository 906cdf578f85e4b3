package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath

/**
 * One image of the multiple image row, followed by [endPaddingRes] (the gap to the next image, or
 * the outer keyline after the last one); a tap hands the image to [onImageClick].
 */
internal class CommentRowMultipleImageRowClosure1x1x2x1(
    private val endPaddingRes: Int,
    private val onImageClick: (ImageJsonModel) -> Unit,
    private val image: ImageJsonModel,
    private val imageLoader: ImageLoader
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The thumbnail is the same size MultipleImageRow loads for its images.
        Image(
            painter = rememberAsyncImagePainter(
                model = imageLoader.getThumbUrl(image.image, ImageQualityPath.IMAGE_ZOOM_THUMB_1280_1280)
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(end = dimensionResource(endPaddingRes))
                .clickable { onImageClick(image) }
        )
    }
}
