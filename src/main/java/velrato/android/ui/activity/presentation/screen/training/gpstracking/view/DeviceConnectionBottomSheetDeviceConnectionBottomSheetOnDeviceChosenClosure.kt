package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.content.Intent
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel

/**
 * A device was chosen in the connection sheet: heart rate recording starts, then GPS tracking, the
 * sheet hides, the state is marked as recording a composed session and scanning stops.
 */
internal class DeviceConnectionBottomSheetDeviceConnectionBottomSheetOnDeviceChosenClosure(
    private val activity: GpsTrackerActivity,
    private val sheetState: SheetState,
    private val viewModel: GpsTrackingViewModel,
    private val content: DeviceConnectionBottomSheetContent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BluetoothDeviceHeartRateSessionService.start(activity)
        val trackingServiceIntent = Intent(activity, GpsTrackerActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        GpsTrackingSessionService.startTrackingService(activity, trackingServiceIntent)
        // hide() suspends until the hide animation ends, so the state below changes once the
        // sheet is gone.
        sheetState.hide()
        viewModel.setState(viewModel.state.value.copy(isRecordingComposedSession = true))
        viewModel.dismissBottomSheet()
        content.stopScanning()
    }
}
