package velrato.android.features.devices.presentation.deviceconnection

/**
 * Item listener handed to the list of nearby devices.
 */
class DeviceConnectionBottomSheetContentInitListClosure(
    private val content: DeviceConnectionBottomSheetContent,
) : DeviceConnectionListAdapter.ViewHolder.Listener
