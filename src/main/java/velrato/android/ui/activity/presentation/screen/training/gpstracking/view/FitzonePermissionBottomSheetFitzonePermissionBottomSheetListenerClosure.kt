/*
 * Turns the Obvador selection view's cancel and zone callbacks into view-model updates, run in the
 * supplied coroutine scope. Both paths record the zone choice, animate the sheet closed and only
 * then report the dismissal. A zone pick then checks the workout state it was given. If the
 * workout has started, it starts a club share session with the heart-rate session service and
 * confirms that. Otherwise it shows a connected-but-not-started confirmation.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.material3.SheetState
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.presentation.widget.obvador.selection.model.ZoneItem
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Handles cancel and zone selection from the Obvador selection sheet content. */
class FitzonePermissionBottomSheetFitzonePermissionBottomSheetListenerClosure(
    val coroutineScope: CoroutineScope,
    val viewModel: GpsTrackingViewModel,
    val sheetState: SheetState,
    val state: GpsTrackingState,
    val activity: GpsTrackerActivity,
) : ObvadorSelectionBottomSheetContent.Listener {

    override fun onDismiss() {
        // Launched in a coroutine because hide suspends until the closing animation ends; if the
        // scope is cancelled first, the later steps do not run.
        coroutineScope.launch {
            // Cancel clears the zone choice by passing false with no zone.
            viewModel.updateHeartRateZone(false, null)
            sheetState.hide()
            viewModel.dismissBottomSheet()
        }
    }

    override fun onZoneSelected(zone: ZoneItem) {
        coroutineScope.launch {
            // The zone is stored before hiding, so the choice is kept even if the coroutine is
            // cancelled during the animation.
            viewModel.updateHeartRateZone(true, zone)
            sheetState.hide()
            viewModel.dismissBottomSheet()

            // Read from the state object passed in when this listener was built, not fetched again
            // at selection time.
            if (state.workoutState == GpsTrackingState.WorkoutState.STARTED) {
                // The session uses the chosen zone's id and the open GPS workout content type,
                // with the activity as context.
                BluetoothDeviceHeartRateSessionService.startClubShare(
                    activity,
                    zone.zoneId,
                    HeartRateSessionState.Content(
                        HeartRateSessionState.Content.Type.OPEN_WORKOUT_GPS,
                        null,
                    ),
                    null,
                )

                viewModel.showConfirmation(
                    GpsTrackingState.ConfirmationViewType.OBVADOR_STARTED,
                )
            } else {
                viewModel.showConfirmation(
                    GpsTrackingState.ConfirmationViewType.OBVADOR_CONNECTED_NOT_STARTED,
                )
            }
        }
    }
}
