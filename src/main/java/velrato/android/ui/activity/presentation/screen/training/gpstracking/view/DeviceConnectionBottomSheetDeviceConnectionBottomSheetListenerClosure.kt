/*
 * Forwards the two button clicks of the device connection bottom sheet to coroutine work. Each
 * click starts a new coroutine on the supplied scope, and the coroutine's body is a separate
 * closure object built from this class's constructor values. The listener holds no mutable state,
 * so repeated clicks launch independent coroutines.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles interactions from the device connection bottom sheet by launching coroutines on [coroutineScope].
 */
@OptIn(ExperimentalMaterial3Api::class)
class DeviceConnectionBottomSheetDeviceConnectionBottomSheetListenerClosure(
    val coroutineScope: CoroutineScope,
    val navigator: NavigatorExternalDevices,
    val viewModel: GpsTrackingViewModel,
    val sheetState: SheetState,
    val content: DeviceConnectionBottomSheetContent,
    val activity: GpsTrackerActivity
) : DeviceConnectionBottomSheetContent.Listener {

    /**
     * Returns as soon as the coroutine is launched, so the click callback never waits for the
     * block to finish.
     */
    override fun onPrimaryButtonClicked() {
        // The activity, sheet state, view model and content are handed to the block in this order,
        // and the block runs as the coroutine body.
        coroutineScope.launch(
            block = DeviceConnectionBottomSheetDeviceConnectionBottomSheetOnDeviceChosenClosure(
                activity,
                sheetState,
                viewModel,
                content
            )
        )
    }

    /**
     * Unlike the primary path, this one gives the block the navigator instead of the activity.
     */
    override fun onSecondaryButtonClicked() {
        // The launched block is a child of coroutineScope, so cancelling that scope also cancels a
        // block that is still running.
        coroutineScope.launch(
            block = DeviceConnectionBottomSheetDeviceConnectionBottomSheetOnExploreWearablesClickedClosure(
                navigator,
                viewModel,
                sheetState,
                content
            )
        )
    }
}
