/*
 * Composable painter supplier for the large first image of a post; ImageContainer invokes it
 * inside its content, so the image loads within that composition through loadImage.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import androidx.compose.runtime.Composable

import coil.compose.AsyncImagePainter

import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel
import velrato.android.common.presentation.image.loader.ImageLoader

internal class SocialUpdateImagesImagesColumnClosure(
    private val imageLoader: ImageLoader,
    private val images: List<ImageJsonModel>
) : @Composable () -> AsyncImagePainter {
    @Composable
    override fun invoke(): AsyncImagePainter {
        // This always uses the first image, so the list must not be empty.
        return loadImage(imageLoader = imageLoader, url = images[0].image)
    }
}
