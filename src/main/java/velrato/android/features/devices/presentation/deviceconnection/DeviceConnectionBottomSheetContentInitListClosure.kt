package velrato.android.features.devices.presentation.deviceconnection

/**
 * Item listener handed to the list of nearby devices.
 */
class DeviceConnectionBottomSheetContentInitListClosure(
    private val content: DeviceConnectionBottomSheetContent,
) : DeviceConnectionListAdapter.ViewHolder.Listener {

    /**
     * A tapped device ends the scan and is bonded: its advertised name and address are stored
     * for the supported device it matched.
     */
    override fun onClickDevice(bluetoothDeviceWithRssi: DeviceConnectionBottomSheetContent.DeviceListItem) {
        content.stopScanning()
        val device = bluetoothDeviceWithRssi.device
        content.bluetoothDeviceBondInteractor.bondDevice(
            bluetoothDeviceWithRssi.bluetoothDevice,
            device.name ?: "",
            device.address,
        )
    }
}
