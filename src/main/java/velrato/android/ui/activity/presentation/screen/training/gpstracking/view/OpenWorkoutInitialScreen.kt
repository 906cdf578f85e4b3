/*
 * Builds the first screen of an open workout: an activity card above a bordered card whose outline
 * has a pointer, and the map content inside that card. The view model's state sets the pointer's
 * horizontal position and whether location permission is granted. The session service's shared
 * state flow supplies the location-access flag. A pill-shaped improve-location-accuracy button
 * sends its clicks to ImproveLocationAccuracyClick with the current context and view model.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.MapView
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.theme.typography
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Pill-shaped card with an icon and a bold label, both tinted in the primary color; tapping
 * anywhere in the padded row calls ImproveLocationAccuracyClick.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun ImproveLocationAccuracyButton(
    viewModel: GpsTrackingViewModel,
    modifier: Modifier,
) {
    // Read here, during composition, because the clickable lambda is not a composable scope and
    // cannot read LocalContext itself.
    val context = LocalContext.current
    val iconColor = primaryColor()

    // A 50 percent corner radius rounds each short side into a full semicircle, whatever the
    // measured height.
    val shape = RoundedCornerShape(percent = 50)

    // The top padding is added to the caller's modifier, so any padding the caller passes stacks
    // with it.
    Card(
        modifier = modifier
            .padding(top = dimensionResource(R.dimen.content_spacing))
            .wrapContentSize(),
        shape = shape,
        colors =
            CardDefaults.cardColors(
                containerColor = colorResource(R.color.bg_screen_primary),
            ),
        elevation = CardDefaults.cardElevation(2.dp),
    ) {
        // The same shape is applied to the card and to this clip, so the click ripple stays inside
        // the rounded outline. Clip comes before clickable, and padding comes after it, so the
        // padded area is clickable too.
        Row(
            modifier =
                Modifier
                    .clip(shape)
                    .clickable { ImproveLocationAccuracyClick(context, viewModel) }
                    .padding(dimensionResource(R.dimen.content_spacing)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Uses the same string as the visible label as its content description.
            Icon(
                painter = painterResource(R.drawable.ic_location_info),
                contentDescription = stringResource(R.string.improve_location_accuracy),
                modifier = Modifier.wrapContentSize(),
                tint = iconColor,
            )
            Text(
                modifier =
                    Modifier
                        .wrapContentSize()
                        // This is to align the icon and text
                        .offset(y = (-1).dp)
                        .padding(start = dimensionResource(R.dimen.label_spacing)),
                text = stringResource(R.string.improve_location_accuracy),
                fontWeight = FontWeight.Bold,
                style = typography.bodySmall,
                color = iconColor,
            )
        }
    }
}

@Composable
fun OpenWorkoutInitialScreen(
    modifier: Modifier,
    gpsTrackedMapView: MapView,
    activity: GpsTrackerActivity,
    onCameraAnimated: () -> Unit,
    onMapLoaded: () -> Unit,
    imageLoader: ImageLoader,
    trainingNavigator: Navigator,
    viewModel: GpsTrackingViewModel,
) {
    // Plain snapshot from the view model; its fields drive the pointer offset and the permission
    // flag below.
    val state = viewModel.subscribeToState()
    // collectAsState with no initial value needs a StateFlow, so each new session state from the
    // service recomposes this screen.
    val sessionState by GpsTrackingSessionService.sessionState.collectAsState()
    val hasAccessToLocation = sessionState.hasAccessToLocation
    // Kept in dp for the content and converted to pixels for the card shape below.
    val pointerSize = dimensionResource(R.dimen.gps_pointer_size)

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ActivityCard(
            imageLoader,
            trainingNavigator,
            state,
        )
        // The pointer sits at state.locationButtonHorizontalPosition from the card's start. The
        // pointer size and corner radius pass through dipToPxFloat with the activity before
        // reaching the shape, and .value supplies the raw dp number.
        Card(
            modifier =
                Modifier
                    .padding(
                        start = dimensionResource(R.dimen.keyline1),
                        top = dimensionResource(R.dimen.content_spacing),
                        end = dimensionResource(R.dimen.keyline1),
                    ).fillMaxSize(),
            shape =
                RoundedCardWithPointerShape(
                    startOffset = state.locationButtonHorizontalPosition,
                    pointerSize = UIExtensionsUtils.dipToPxFloat(activity, pointerSize.value),
                    cornerRadius =
                        UIExtensionsUtils
                            .dipToPxFloat(activity, dimensionResource(R.dimen.items_corner_radius).value),
                ),
            colors =
                CardDefaults.cardColors(
                    containerColor = colorResource(R.color.bg_screen_primary),
                ),
            elevation = CardDefaults.cardElevation(0.dp),
            border = BorderStroke(1.dp, colorResource(R.color.day_light_grey)),
        ) {
            // Two separate location signals are passed on: the service's access flag and a
            // permission flag. The permission flag is true only for GRANTED, and every other
            // LocationPermissionState gives false.
            OpenWorkoutInitialScreenContent(
                gpsTrackedMapView,
                activity,
                pointerSize,
                hasAccessToLocation,
                state.locationPermissionState == GpsTrackingState.LocationPermissionState.GRANTED,
                onCameraAnimated,
                onMapLoaded,
                viewModel,
            )
        }
    }
}
