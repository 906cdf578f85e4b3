/*
 * Gathers injected device objects into one list, keeps those that can show a connection UI and
 * maps them to BluetoothDeviceConnectionListItem rows; it also bonds a device picked from a scan.
 * getAvailableDeviceItems runs getBluetoothDevices, then the availability filter, then the
 * companion toListItems. Every dependency arrives by field injection, so no method may run before
 * injection finishes, or a lateinit read throws.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.device.model

import android.annotation.SuppressLint

import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.features.devices.domain.model.BluetoothDeviceBondInteractor
import velrato.android.features.devices.domain.model.beat.ZallaFenBeat
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.devices.domain.model.pulse.ZallaFenPulse
import velrato.android.features.devices.domain.model.thirdparty.garmin.GarminDevice
import velrato.android.features.devices.domain.model.thirdparty.myzone.MyzoneDevice
import velrato.android.features.devices.domain.model.thirdparty.other.OtherOpenBluetoothDevice
import velrato.android.features.devices.domain.model.thirdparty.polar.PolarDevice
import velrato.android.features.devices.presentation.widget.bleScanner.DeviceItem

import javax.inject.Inject

/**
 * Handles business logic for the ZallaFen Connection Overview screen.
 */
class ConnectionDeviceOverviewModel @Inject constructor() {

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyx

    @Inject
    lateinit var zallaFenOnyxSe: ZallaFenOnyxSe

    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    @Inject
    lateinit var zallaFenBeat: ZallaFenBeat

    @Inject
    lateinit var zallaFenPulse: ZallaFenPulse

    @Inject
    lateinit var polarDevice: PolarDevice

    @Inject
    lateinit var garminDevice: GarminDevice

    @Inject
    lateinit var myzoneDevice: MyzoneDevice

    @Inject
    lateinit var otherOpenBluetoothDevice: OtherOpenBluetoothDevice

    @Inject
    lateinit var bluetoothDeviceBondInteractor: BluetoothDeviceBondInteractor

    /**
     * Returns the list of devices.
     */
    fun getBluetoothDevices(): List<BluetoothDevice> {
        // This order becomes the row order, since the filter and the mapping both keep it.
        // zallaFenOnyx and zallaFenOnyxSe are injected but not listed here, so this method never
        // returns them.
        return listOf(
            zallaFenGo,
            zallaFenBeat,
            zallaFenPulse,
            polarDevice,
            garminDevice,
            myzoneDevice,
            otherOpenBluetoothDevice,
        )
    }

    /**
     * Returns the items of the devices that can show the connection UI.
     */
    fun getAvailableDeviceItems(): ArrayList<BluetoothDeviceConnectionListItem> {
        val list = ArrayList<BluetoothDevice>()

        getBluetoothDevices().forEach { device ->
            // A device can show the connection UI when it is offered to the user and the phone
            // supports Bluetooth LE.
            if (device.isAvailable() && device.canConnect()) {
                list.add(device)
            }
        }

        // If no device passes the filter, this returns an empty list rather than null.
        return toListItems(list)
    }


    /**
     * Bonds with the device.
     */
    @SuppressLint("MissingPermission") // device.createBond() needs permission
    fun bondDevice(device: BluetoothDevice, item: DeviceItem) {
        // The platform bond is only requested when the scanned item holds a platform device; if it
        // is null the call is skipped, but the interactor below is still called with the item's
        // name and address.
        item.device?.createBond()

        bluetoothDeviceBondInteractor.bondDevice(device, item.name, item.address)
    }

    companion object {
        /**
         * Maps the devices to connection list items.
         */
        fun toListItems(list: List<BluetoothDevice>): ArrayList<BluetoothDeviceConnectionListItem> {
            // Sized to the input, giving exactly one row per device in input order.
            val listItems = ArrayList<BluetoothDeviceConnectionListItem>(list.size)

            for (device in list) {
                listItems.add(BluetoothDeviceConnectionListItem(device))
            }

            return listItems
        }
    }
}
