/*
 * Draws a full-screen layer over the map that absorbs touches, explains why location is
 * unavailable and offers one button to act on it. The permission state comes from the view model,
 * while the icon reads the session flow of GpsTrackingSessionService, and both are read again on
 * each recomposition. The title, body text and button label are each chosen from the
 * LocationPermissionState value. The click handler is built by DisabledMapOverlayAction from flags
 * derived here. All colours switch on isLightModeEnabled, which this code treats as meaning a dark
 * surface.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import velrato.android.compose.button.RoundedActionButton
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.theme.typography
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import velrato.android.virtuagym.pro.huxsport.R

/** Map overlay explaining the current location permission state, with a button to resolve it. */
@Composable
fun DisabledMapOverlay(model: GpsTrackingViewModel, isLightModeEnabled: Boolean) {
    // This cast throws if the composable is hosted by any context that is not a
    // GpsTrackerActivity, including a wrapper around one.
    val gpsTrackerActivity = LocalContext.current as GpsTrackerActivity
    val state = model.subscribeToState()
    // collectAsState subscribes to the service's flow, so a change in location access recomposes
    // the overlay and swaps the icon without any permission change.
    val hasLocationAccess = GpsTrackingSessionService.sessionState.collectAsState().value.hasAccessToLocation
    // These four flags only feed the button label and the remembered click handler, while the
    // texts switch on the enum directly.
    val isDenied = state.locationPermissionState == GpsTrackingState.LocationPermissionState.DENIED
    val isPermanentlyDenied = state.locationPermissionState == GpsTrackingState.LocationPermissionState.PERMANENTLY_DENIED
    val isPreciseLocationPermanentlyDenied =
        state.locationPermissionState == GpsTrackingState.LocationPermissionState.PRECISE_PERMANENTLY_DENIED
    val isOnlyApproximateGranted =
        state.locationPermissionState == GpsTrackingState.LocationPermissionState.ONLY_APPROXIMATE_GRANTED
    // The light-mode flag acts directly as the dark-surface switch. True gives the black scrim
    // with a white title, and false gives the white scrim with a black title.
    val isOnDarkSurface = isLightModeEnabled

    // zIndex 2 puts this box above its siblings. Its empty clickable, with no indication, consumes
    // taps so the map underneath cannot be touched through the overlay.
    Box(
        modifier = Modifier.zIndex(2f).fillMaxSize()
            .clickable(interactionSource = MutableInteractionSource(), indication = null) { },
    ) {
        Box(
            modifier = if (isOnDarkSurface) {
                Modifier.background(colorResource(R.color.black_eighty_five_percent_alpha)).fillMaxSize()
            } else {
                Modifier.background(colorResource(R.color.white_eighty_five_percent_alpha)).fillMaxSize()
            },
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val iconTint = primaryColor()
                // Because the padding follows width and height, it shrinks the drawn icon inside
                // the keyline2 square rather than adding space below it.
                Icon(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.keyline2))
                        .height(dimensionResource(R.dimen.keyline2))
                        .padding(
                            bottom = dimensionResource(R.dimen.content_spacing),
                        ),
                    painter = if (hasLocationAccess) {
                        // The icon depends only on the service's location access, not on the
                        // permission state the texts use, so the two can disagree.
                        painterResource(R.drawable.ic_location)
                    } else {
                        painterResource(R.drawable.ic_location_unavailable)
                    },
                    contentDescription = stringResource(R.string.track_cardio),
                    tint = iconTint,
                )
                // ExtraBold overrides whatever weight bodyLarge carries.
                Text(
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.content_spacing)),
                    style = typography.bodyLarge,
                    fontWeight = FontWeight.ExtraBold,
                    text = when (state.locationPermissionState) {
                        GpsTrackingState.LocationPermissionState.DENIED -> stringResource(R.string.open_workout_permission_title)
                        GpsTrackingState.LocationPermissionState.PERMANENTLY_DENIED -> stringResource(R.string.open_workout_permission_permanent_title)
                        GpsTrackingState.LocationPermissionState.ONLY_APPROXIMATE_GRANTED,
                        GpsTrackingState.LocationPermissionState.PRECISE_PERMANENTLY_DENIED,
                        -> stringResource(R.string.open_workout_only_approximate_allowed_title)
                        else -> stringResource(R.string.open_workout_access_location_title)
                    },
                    color = if (isOnDarkSurface) Color.White else Color.Black,
                    textAlign = TextAlign.Center,
                )
                Text(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.keyline1),
                        end = dimensionResource(R.dimen.keyline1),
                        bottom = dimensionResource(R.dimen.content_spacing),
                    ),
                    style = typography.bodyLarge,
                    text = when (state.locationPermissionState) {
                        GpsTrackingState.LocationPermissionState.DENIED -> stringResource(R.string.open_workout_permission_text)
                        GpsTrackingState.LocationPermissionState.PERMANENTLY_DENIED -> stringResource(R.string.open_workout_permission_permanent_text)
                        GpsTrackingState.LocationPermissionState.ONLY_APPROXIMATE_GRANTED,
                        GpsTrackingState.LocationPermissionState.PRECISE_PERMANENTLY_DENIED,
                        -> stringResource(R.string.open_workout_only_approximate_allowed_text)
                        else -> stringResource(R.string.open_workout_access_location_text)
                    },
                    color = colorResource(R.color.neutral),
                    textAlign = TextAlign.Center,
                )

                // Only the two permanently denied states use the settings label. For example,
                // PRECISE_PERMANENTLY_DENIED gives R.string.settings, while DENIED or
                // ONLY_APPROXIMATE_GRANTED gives R.string.enable.
                val buttonLabel = if (isPermanentlyDenied || isPreciseLocationPermanentlyDenied) R.string.settings else R.string.enable
                // The fill and text colours swap with the surface: white with primary text on a
                // dark surface, otherwise primary with white text. The label resource id is passed
                // as variant.
                RoundedActionButton(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.content_spacing)),
                    containerColor = if (isOnDarkSurface) Color.White else iconTint,
                    contentColor = if (isOnDarkSurface) iconTint else Color.White,
                    variant = buttonLabel,
                    style = typography.bodySmall,
                    enabled = true,
                    onClick = remember(
                        hasLocationAccess,
                        model,
                        isPermanentlyDenied,
                        isPreciseLocationPermanentlyDenied,
                        isDenied,
                        isOnlyApproximateGranted,
                        gpsTrackerActivity,
                    ) {
                        // remember is keyed on every argument passed here, so the handler is
                        // rebuilt whenever any of them changes. A missing key would leave a stale
                        // value captured in the click.
                        DisabledMapOverlayAction(
                            hasLocationAccess,
                            model,
                            isPermanentlyDenied,
                            isPreciseLocationPermanentlyDenied,
                            isDenied,
                            isOnlyApproximateGranted,
                            gpsTrackerActivity,
                        )
                    },
                )
            }

            // The privacy note appears only on a dark surface. It is pinned to the bottom centre
            // and raised by keyline1 plus gps_pointer_size.
            if (isOnDarkSurface) {
                Text(
                    modifier = Modifier.align(Alignment.BottomCenter)
                        .padding(
                            start = dimensionResource(R.dimen.keyline1),
                            end = dimensionResource(R.dimen.keyline1),
                            bottom = dimensionResource(R.dimen.keyline1) + dimensionResource(R.dimen.gps_pointer_size),
                        ),
                    text = stringResource(R.string.we_never_share_location),
                    color = colorResource(R.color.neutral),
                    style = typography.bodySmall,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
