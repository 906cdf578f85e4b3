package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel

/** Tap on the club sharing button of the GPS tracker: starts the join flow, or ends sharing when it is active. */
class ClubSharingButtonListener(
    val heartRateState: HeartRateSessionState,
    val state: GpsTrackingState,
    val model: GpsTrackingViewModel,
    val activity: GpsTrackerActivity,
) : ClubSharingButton.Listener {
    override fun onClick() {

        // True only when the websocket session is not ACTIVE and no obvador has
        // started; in that case a tap starts the join flow rather than ending
        // sharing.
        val isClubSharing =
            heartRateState.websocketSessionState != HeartRateSessionState.WebsocketConnectionState.ACTIVE &&
                !state.isObvadorStarted

        if (isClubSharing) {
            // Club Sharing is not active, so we either go to the explanation page or bottomsheet if we're connected
            if (heartRateState.bluetoothSessionState != HeartRateSessionState.BluetoothSessionState.INITIAL) {
                model.showBottomSheet(GpsTrackingState.BottomSheetType.OBVADOR_SELECTION)
            } else {
                model.showBottomSheet(GpsTrackingState.BottomSheetType.OBVADOR_EXPLANATION)
            }
        } else {
            // Club Sharing is active, so we cancel
            model.updateHeartRateZone(false, null)
            model.showConfirmation(GpsTrackingState.ConfirmationViewType.OBVADOR_ENDED)
            // The joined group is cleared and OBVADOR_ENDED is shown before the
            // club share is stopped for this activity.
            BluetoothDeviceHeartRateSessionService.stopClubShare(activity)
        }
    }
}
