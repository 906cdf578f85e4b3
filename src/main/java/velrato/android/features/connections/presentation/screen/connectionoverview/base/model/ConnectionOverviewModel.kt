/*
 * Builds the sections of the connection overview screen from two injected sub-models: bluetooth
 * devices come from connectionDeviceOverviewModel and external services from
 * connectionExternalOverviewModel. The paired and available lists start with the two zallaFenOnyx
 * entries, then the model's bluetooth devices, filter them by state and turn them into list items.
 * Each getter builds a new list on every call, and hasConnections calls all three, so it rebuilds
 * each list.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.model

import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.features.connections.presentation.screen.connectionoverview.device.model.BluetoothDeviceConnectionListItem
import velrato.android.features.connections.presentation.screen.connectionoverview.device.model.ConnectionDeviceOverviewModel
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model.ExternalConnectionOverviewModel
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model.FitbitConnectionListItem
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model.HealthConnectConnectionListItem
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model.LifeFitnessConnectionListItem

import javax.inject.Inject

class ConnectionOverviewModel @Inject constructor() {

    @Inject lateinit var connectionDeviceOverviewModel: ConnectionDeviceOverviewModel
    @Inject lateinit var connectionExternalOverviewModel: ExternalConnectionOverviewModel

    /**
     * Returns false only when the external list holds nothing but the Google Fit row and both
     * device lists are empty; with Fitbit available, for example, it is true even with no devices.
     */
    fun hasConnections(): Boolean {
        // The Google Fit item is always listed, so it does not count as a connection
        return !(getExternalConnectionItems().none { it !is ConnectionLookingForGoogleFitItem } &&
            getAvailableDevices().isEmpty() && getPairedDevices().isEmpty())
    }

    /** The devices card shows only while there is something to connect or already connected. */
    fun isDevicesEnabled(): Boolean = hasConnections()

    /**
     * Puts zallaFenOnyxSe and zallaFenOnyx ahead of the discovered devices, then keeps only those
     * whose isPaired is true.
     */
    fun getPairedDevices(): ArrayList<ConnectionListItem> {
        val model = connectionDeviceOverviewModel
        val bluetoothDevices = model.getBluetoothDevices()
        val devices = listOf<BluetoothDevice>(model.zallaFenOnyxSe, model.zallaFenOnyx) + bluetoothDevices
        return ArrayList(ConnectionDeviceOverviewModel.toListItems(devices.filter { it.isPaired() }))
    }

    /**
     * Uses the same source list as getPairedDevices but keeps devices whose isAvailable is true,
     * so a device that is both paired and available shows in both lists.
     */
    fun getAvailableDevices(): ArrayList<ConnectionListItem> {
        val model = connectionDeviceOverviewModel
        val bluetoothDevices = model.getBluetoothDevices()
        val devices = listOf<BluetoothDevice>(model.zallaFenOnyxSe, model.zallaFenOnyx) + bluetoothDevices
        return ArrayList(ConnectionDeviceOverviewModel.toListItems(devices.filter { it.isAvailable() }))
    }

    /**
     * Order is Health Connect, Fitbit, LifeFitness, then Google Fit. Health Connect is gated by
     * canConnect, the next two by isAvailable, and the Google Fit row is always added, so the list
     * is never empty.
     */
    fun getExternalConnectionItems(): ArrayList<ConnectionListItem> {
        val items = ArrayList<ConnectionListItem>()

        if (connectionExternalOverviewModel.healthConnect.canConnect()) {
            items.add(HealthConnectConnectionListItem(connectionExternalOverviewModel.healthConnect))
        }
        if (connectionExternalOverviewModel.fitbit.isAvailable()) {
            items.add(FitbitConnectionListItem(connectionExternalOverviewModel.fitbit))
        }
        if (connectionExternalOverviewModel.lifeFitness.isAvailable()) {
            items.add(LifeFitnessConnectionListItem(connectionExternalOverviewModel.lifeFitness))
        }

        items.add(ConnectionLookingForGoogleFitItem())

        return items
    }

    /**
     * Looks only at the two fixed devices, not discovered ones, and keeps the available ones.
     * sortedByDescending on isPaired puts paired first because true sorts above false, and the
     * sort is stable, so [zallaFenOnyxSe unpaired, zallaFenOnyx paired] becomes [zallaFenOnyx,
     * zallaFenOnyxSe].
     */
    fun getDevicesSortedByConnection(): List<ConnectionListItem> {
        val model = connectionDeviceOverviewModel
        val devices = listOf<BluetoothDevice>(model.zallaFenOnyxSe, model.zallaFenOnyx)
            .filter { it.isAvailable() }
        return ConnectionDeviceOverviewModel.toListItems(devices)
            .sortedByDescending { it.device.isPaired() }
    }
}
