/*
 * Shows the buttons under the GPS tracking screen, chosen by workout state: Start when INITIAL,
 * Pause when STARTED, and Resume plus Finish side by side when PAUSED. Start and Resume call
 * startWorkout only after verifyWorkoutState returns true. Finish runs
 * ActionButtonRowActionButtonRowFinishWorkoutClosure in a coroutine, since stopping the workout is
 * a suspend call.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import velrato.android.compose.button.RoundedActionButton
import velrato.android.compose.extensions.accentColor
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState.LocationPermissionState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState.WorkoutState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch

@Composable
fun ActionButtonRow(
    modifier: Modifier,
    viewModel: GpsTrackingViewModel,
    navigator: Navigator,
) {
    // Passed to the finish closure, which casts it to GpsTrackerActivity to close the screen.
    val context = LocalContext.current
    val state = viewModel.subscribeToState()
    // This scope is tied to the composition and is cancelled when the row leaves it, which also
    // cancels an unfinished finish job.
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The branches cover INITIAL, STARTED and PAUSED.
        when (state.workoutState) {
            WorkoutState.INITIAL -> {
                // Enabled only when permission is GRANTED and isLocationEnabled is exactly true; a
                // null value keeps Start disabled.
                RoundedActionButton(
                    modifier = Modifier.padding(horizontal = 64.dp).fillMaxWidth(),
                    variant = R.string.start,
                    containerColor = accentColor(),
                    enabled = (state.locationPermissionState == LocationPermissionState.GRANTED) && state.isLocationEnabled == true,
                    onClick = {
                        if (viewModel.verifyWorkoutState()) {
                            viewModel.startWorkout()
                        }
                    },
                )
            }

            // Pause needs no check and is shown only while the workout runs.
            WorkoutState.STARTED -> {
                RoundedActionButton(
                    modifier = Modifier.padding(horizontal = 64.dp).fillMaxWidth(),
                    variant = R.string.pause,
                    containerColor = accentColor(),
                    onClick = {
                        viewModel.pauseWorkout()
                    },
                )
            }

            WorkoutState.PAUSED -> {
                // weight(1f) on both paused buttons splits the row width evenly, with narrower 8
                // dp padding than the single-button states.
                RoundedActionButton(
                    modifier = Modifier.padding(horizontal = 8.dp).weight(1f).fillMaxWidth(),
                    variant = R.string.resume,
                    contentColor = Color.White,
                    containerColor = accentColor(),
                    onClick = {
                        if (viewModel.verifyWorkoutState()) {
                            viewModel.startWorkout()
                        }
                    },
                )
                // The click only launches the job; stopping, navigation and finishing happen
                // inside the closure.
                RoundedActionButton(
                    modifier = Modifier.padding(horizontal = 8.dp).weight(1f).fillMaxWidth(),
                    variant = R.string.open_workout_finish,
                    containerColor = accentColor(),
                    onClick = {
                        coroutineScope.launch(
                            block = ActionButtonRowActionButtonRowFinishWorkoutClosure(viewModel, navigator, context),
                        )
                    },
                )
            }
        }
    }
}
