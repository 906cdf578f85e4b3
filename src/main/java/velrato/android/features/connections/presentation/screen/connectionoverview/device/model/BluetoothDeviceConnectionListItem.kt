/*
 * Wraps one BluetoothDevice as a ConnectionListItem by copying its resource ids, display name and
 * sync capability into the interface's properties once, at construction. isEnabled, viewType and
 * buyTextResId are getters, so isEnabled follows later changes on the device while the other
 * device-derived values stay as first read.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.device.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Represents the Connection BLE device items as Connection list items.
 */
class BluetoothDeviceConnectionListItem(val device: BluetoothDevice) : ConnectionListItem {
    override val uniqueId = 0L
    override val iconResId = device.gridImageResId
    override val titleResId = device.categoryResId
    override val name = device.displayName
    override val statusResId = device.categoryResId
    override val colorResId = device.imageResId
    override val isSyncing = device is ExternalConnection.Syncable
    override val viewType: Int get() = 0
    /**
     * Only devices that implement ExternalConnection.Syncable carry a last sync time; any other
     * device gives the item a null timestamp.
     */
    override val timestamp: Timestamp? = if (device is ExternalConnection.Syncable) {
        device.lastSyncTime
    } else null

    override val isConnected = !device.isEnabled
    override val isEnabled: Boolean
        get() = device.isEnabled
    override val descriptionResId = R.string.connect
    val buyTextResId: Int
        get() = R.string.buy
    /**
     * A subtitle of null or "" gives false, and so does any subtitle while the device is enabled.
     */
    val hasDescription = device.subTitle?.isNotEmpty() == true && !device.isEnabled
}
