package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath

/**
 * Painter of one post image, loaded at the zoom size the comment images use, so a tap on it opens
 * the same picture sharp.
 */
@Composable
internal fun loadImage(imageLoader: ImageLoader, url: String?): AsyncImagePainter =
    rememberAsyncImagePainter(
        model = imageLoader.getThumbUrl(url, ImageQualityPath.IMAGE_ZOOM_THUMB_1280_1280)
    )
