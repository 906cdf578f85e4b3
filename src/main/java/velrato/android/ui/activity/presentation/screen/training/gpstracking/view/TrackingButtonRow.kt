/*
 * Lays out the GPS tracking screen's control row: an optional heart rate box, the tracking button
 * and an optional club sharing button. It combines flags from the view model's state with the
 * heart rate and location session services' state flows, so a change in any of them recomposes the
 * row. Whether the heart rate box shows decides the tracking button's alignment and end padding,
 * and whether club sharing may appear at all. Clicking the tracking button opens the map bottom
 * sheet through showMapBottomSheet, and each layout pass reports the button's window position back
 * to the view model.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import velrato.android.compose.button.BrandedFloatingActionButton
import velrato.android.compose.extensions.primaryColor
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch

@Composable
fun TrackingButtonRow(
    modifier: Modifier,
    activity: GpsTrackerActivity,
    viewModel: GpsTrackingViewModel,
    bottomSheetState: SheetState,
) {
    val state = viewModel.subscribeToState()
    // Both session services expose global state flows read through collectAsState, so every new
    // heart rate or location session state triggers recomposition here.
    val heartRateState by BluetoothDeviceHeartRateSessionService.sessionState.collectAsState()
    val locationState by GpsTrackingSessionService.sessionState.collectAsState()
    val accessToLocation = locationState.hasAccessToLocation
    val scope = rememberCoroutineScope()

    // The heart rate box is hidden once a workout runs without any heart rate connection attempt.
    val hideFirstButton = heartRateState.bluetoothSessionState == HeartRateSessionState.BluetoothSessionState.INITIAL &&
        state.workoutState != GpsTrackingState.WorkoutState.INITIAL && !state.attemptedToConnectHeartRate

    // The box needs a supported heart rate device and must not be hidden: with the heart rate
    // session still INITIAL, a workout started and no connection attempt, hideFirstButton is true,
    // so the box and club sharing button disappear and the tracking button is centred.
    val showButtonFab = state.isAnyHeartRateDeviceSupported && !hideFirstButton

    // Permission comes from the view model while accessToLocation comes from the location session;
    // the tracking button's enabled argument needs both to be true.
    val locationGranted = state.locationPermissionState == GpsTrackingState.LocationPermissionState.GRANTED
    val primaryColor = primaryColor()
    val obvadorAvailable = state.isObvadorEnabledInClub
    // Reads viewModel.state.value at composition time; any workout state other than INITIAL counts
    // as tracking and feeds buttonEnabled.
    val isTrackingWorkout = viewModel.state.value.workoutState != GpsTrackingState.WorkoutState.INITIAL

    // Runs on first composition and again whenever accessToLocation changes, so the view model's
    // heart rate flag follows the location session's access.
    LaunchedEffect(accessToLocation) {
        viewModel.setHeartRateEnabled(accessToLocation)
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // defaultMinSize keeps this inner row at least 80dp tall even when its children are
        // shorter.
        Row(
            modifier = Modifier.defaultMinSize(minHeight = 80.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            if (showButtonFab) {
                // With weight 1f on both this column and the button row, the two split the
                // available width evenly while the box is shown.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    HeartRateBox(modifier = Modifier.align(Alignment.Start), viewModel = viewModel, activity = activity)
                }
            }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(
                        bottom = dimensionResource(R.dimen.content_spacing),
                    ),

                horizontalArrangement = if (showButtonFab) Arrangement.End else Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // With the heart rate box present, the end padding leaves room for the club
                // sharing button when obvador is on and a keyline margin when it is not. With no
                // box the button is centred and needs no end padding.
                val clubSharingTrailingPadding: Dp = if (showButtonFab) {
                    if (obvadorAvailable) {
                        dimensionResource(R.dimen.content_spacing)
                    } else {
                        dimensionResource(R.dimen.keyline1)
                    }
                } else {
                    0.dp
                }

                Column(
                    modifier = Modifier
                        .padding(end = clubSharingTrailingPadding)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BrandedFloatingActionButton(
                        modifier = Modifier.onGloballyPositioned {
                            val trackingButtonYInScreen = it.positionInWindow().y
                            viewModel.setTrackingButtonYOfScreen(trackingButtonYInScreen)
                        },
                        onButtonClick = {
                            scope.launch {
                                showMapBottomSheet(viewModel, bottomSheetState)
                            }
                        },
                        buttonEnabled = isTrackingWorkout,
                        color = primaryColor,
                        enabled = accessToLocation && locationGranted
                    )
                }
                // The club sharing button only appears alongside the heart rate box and only when
                // the club has obvador enabled.
                if (showButtonFab && obvadorAvailable) {
                    Column(
                        modifier = Modifier.padding(end = dimensionResource(R.dimen.keyline1)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ClubSharingButton(modifier = Modifier.align(Alignment.End), model = viewModel, activity = activity)
                    }
                }
            }
        }
    }
}
