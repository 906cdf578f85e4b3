package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton

class ScheduleEventDetailActivityInitClubSharingButtonClosure(private val activity: ScheduleEventDetailActivity) :
    ClubSharingButton.Listener {
    /**
     * Tapping while recording toggles club sharing: an active websocket session is stopped,
     * otherwise heart rate is restarted. When not recording, only the obvador explanation sheet is
     * shown.
     */
    override fun onClick() {
        with(activity.presenter) {
            if (heartRateSessionState().bluetoothSessionState == HeartRateSessionState.BluetoothSessionState.ACTIVE_RECORDING) {
                // Checked only after recording is confirmed active, so a live websocket without a
                // recording never reaches stopClubShare.
                if (heartRateSessionState().websocketSessionState == HeartRateSessionState.WebsocketConnectionState.ACTIVE) {
                    BluetoothDeviceHeartRateSessionService.stopClubShare(androidActivity)
                } else {
                    startHeartRateSession()
                }
            } else {
                UIExtensionsUtils.showBottomSheetFragment(view.obvadorExplainSheet, view.binding.root)
            }
        }
    }
}
