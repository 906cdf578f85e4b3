package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel

/**
 * "Explore wearables" in the connection sheet: the device shop opens, the sheet hides and
 * scanning stops. The shop URL must be set in the state (the !! throws otherwise).
 */
internal class DeviceConnectionBottomSheetDeviceConnectionBottomSheetOnExploreWearablesClickedClosure(
    private val navigator: NavigatorExternalDevices,
    private val viewModel: GpsTrackingViewModel,
    private val sheetState: SheetState,
    private val content: DeviceConnectionBottomSheetContent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        navigator.openShop(viewModel.state.value.devicePromotionShopUrl!!)
        sheetState.hide()
        viewModel.dismissBottomSheet()
        content.stopScanning()
    }
}
