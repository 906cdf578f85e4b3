/*
 * Renders a fixed-height, clickable card showing the GPS tracking state's chosen activity, meaning
 * its thumbnail, its name and a trailing chevron. Tapping anywhere on the row asks the navigator
 * to open the activity picker. The image is loaded asynchronously through the injected loader's
 * thumbnail URL. The caller must ensure `gpsTrackingState.activityDefinition` is non-null before
 * composing this card.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.compose.theme.typography
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.navigation.Navigator

/**
 * Reads `activityDefinition` from the state twice, once for the image and once for the name, so
 * both parts always reflect the same recomposition.
 */
@Composable
fun ActivityCard(
    imageLoader: ImageLoader,
    trainingNavigator: Navigator,
    gpsTrackingState: GpsTrackingState,
) {
    // The card is fixed at 72dp tall, so the 56dp thumbnail and the single-line name are laid out
    // within that height.
    Card(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.keyline1),
                vertical = dimensionResource(id = R.dimen.content_spacing)
            )
            .height(72.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.items_corner_radius)),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.bg_screen_primary)),
        elevation = CardDefaults.cardElevation(
            defaultElevation = dimensionResource(id = R.dimen.card_elevation)
        ),
    ) {
        // The click lambda is remembered with `trainingNavigator` as its key. The same instance is
        // reused across recompositions and only rebuilt when a different navigator is passed in.
        Row(
            modifier = Modifier.clickable(
                onClick = remember(trainingNavigator) {
                    { trainingNavigator.openActivityPicker() }
                }
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The image column uses keyline1 on the start edge, matching the card's horizontal
            // padding, and content_spacing on the other three edges.
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.keyline1),
                    top = dimensionResource(id = R.dimen.content_spacing),
                    end = dimensionResource(id = R.dimen.content_spacing),
                    bottom = dimensionResource(id = R.dimen.content_spacing)
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The `!!` throws a NullPointerException if no activity definition is set, which
                // makes a non-null definition a precondition of this composable.
                val activityDefinition = gpsTrackingState.activityDefinition!!
                val context = LocalContext.current
                // The request asks the loader for the 180×180 thumbnail variant of the activity
                // image. It shows the default activity icon both while loading and if loading
                // fails, then crossfades to the loaded image over 100 ms.
                val imageRequest =
                    ImageRequest.Builder(context)
                        .data(
                            imageLoader.getThumbUrl(
                                activityDefinition.imageUrl.value,
                                ImageQualityPath.ACTIVITY_THUMB_180_180
                            )
                        )
                        .placeholder(R.drawable.ic_activity_default)
                        .error(R.drawable.ic_activity_default)
                        .transitionFactory(CrossfadeTransition.Factory(100))
                        .build()

                // The image is shown at 56×56dp, and Crop fills that square, trimming whichever
                // side overflows for non-square images.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = "",
                    modifier = Modifier
                        .width(56.dp)
                        .height(56.dp),
                    contentScale = ContentScale.Crop,
                )
            }
            // `fillMaxHeight` stretches this column to the card's height so that Center vertically
            // centres the name, even though the row itself aligns children to the top.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = gpsTrackingState.activityDefinition!!.name,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    style = typography.bodyLarge
                )
            }
            // `fillMaxWidth` takes all the width left after the first two columns. With End
            // alignment and keyline1 end padding, the chevron is pinned to the card's trailing
            // edge.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(end = dimensionResource(id = R.dimen.keyline1)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // The chevron is scaled to 16dp tall with Fit and tinted with the secondary text
                // colour.
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_right_black),
                    contentDescription = "chevron",
                    modifier = Modifier.height(16.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(color = colorResource(id = R.color.fg_text_secondary)),
                )
            }
        }
    }
}
