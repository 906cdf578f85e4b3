/*
 * Produces a composable lambda that shows an overlay image loaded through Coil's async painter, or
 * draws nothing. The image fills the available height, has vertical padding from the input_spacing
 * dimension, and is cropped to fit.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import velrato.android.virtuagym.pro.huxsport.R

internal fun BodyMetricCompositionScreenOverlayImage(imageModel: Int?): @Composable (Int?) -> Unit = { shownImage ->
    // The received value only decides visibility; the painter always loads the captured image.
    if (shownImage != null) {
        // Nothing is composed when the argument is null, so the overlay then takes no space.
        Image(
            painter = rememberAsyncImagePainter(
                model = imageModel,
            ),
            contentDescription = "overlay",
            modifier = Modifier
                .fillMaxHeight()
                .padding(
                    vertical = dimensionResource(id = R.dimen.input_spacing),
                    horizontal = 0.dp,
                ),
            contentScale = ContentScale.Crop,
        )
    }
}
