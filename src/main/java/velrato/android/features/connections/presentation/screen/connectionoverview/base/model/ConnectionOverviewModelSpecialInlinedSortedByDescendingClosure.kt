/*
 * Comparator that casts both elements to BluetoothDeviceConnectionListItem and puts paired devices
 * first; any other element type makes compare throw ClassCastException.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.model

import velrato.android.features.connections.presentation.screen.connectionoverview.device.model.BluetoothDeviceConnectionListItem

/** Orders connected devices before the others. */
class ConnectionOverviewModelSpecialInlinedSortedByDescendingClosure<T> : Comparator<T> {

    /**
     * The arguments go to compareValues in swapped order, so a paired device compares as smaller
     * and sorts first.
     */
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (b as BluetoothDeviceConnectionListItem).device.isPaired(),
            (a as BluetoothDeviceConnectionListItem).device.isPaired()
        )
    }
}
