/*
 * Composable painter supplier for one square in the row below the first image; it holds that
 * single image and loads its url through loadImage when ImageContainer invokes it.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import androidx.compose.runtime.Composable

import coil.compose.AsyncImagePainter

import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel
import velrato.android.common.presentation.image.loader.ImageLoader

internal class SocialUpdateImagesImagesRowClosure(
    private val imageLoader: ImageLoader,
    private val image: ImageJsonModel
) : @Composable () -> AsyncImagePainter {
    @Composable
    override fun invoke(): AsyncImagePainter {
        return loadImage(imageLoader = imageLoader, url = image.image)
    }
}
