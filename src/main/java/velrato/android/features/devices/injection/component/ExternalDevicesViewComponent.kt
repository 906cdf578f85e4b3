/*
 * Declares the view-scoped Dagger component for the device-connection widgets: the bottom sheet
 * content, the device list's view holder, the generic and Onyx scanner dialogs, and the Obvador
 * selection sheet. Each method fills the members of the one object passed to it, and the caller
 * must call it before using those members.
 */
package velrato.android.features.devices.injection.component

import dagger.Component

import velrato.android.common.injection.scope.ViewScope
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionListAdapter
import velrato.android.features.devices.presentation.widget.bleScanner.BLEDeviceScannerDialog
import velrato.android.features.devices.presentation.widget.bleScanner.OnyxSeDeviceScannerDialog
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent

@Component
@ViewScope
interface ExternalDevicesViewComponent {
    /**
     * The target is the nested ViewHolder type, not the adapter, so each holder is injected on its
     * own.
     */
    fun injectDeviceConnectionListAdapterViewHolder(viewHolder: DeviceConnectionListAdapter.ViewHolder)
    fun injectBLEDeviceScannerDialog(dialog: BLEDeviceScannerDialog)
    fun injectOnyxSeDeviceScannerDialog(dialog: OnyxSeDeviceScannerDialog)
    fun injectDeviceConnectionBottomSheetContent(deviceConnectionBottomSheetContent: DeviceConnectionBottomSheetContent)
    fun injectObvadorSelectionBottomSheetContent(obvadorSelectionBottomSheetContent: ObvadorSelectionBottomSheetContent)
}
