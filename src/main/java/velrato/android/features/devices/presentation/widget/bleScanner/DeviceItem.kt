/*
 * Holds one scan result's name, address and optional Bluetooth device, with value equality over
 * all three fields.
 */
package velrato.android.features.devices.presentation.widget.bleScanner

import android.bluetooth.BluetoothDevice

class DeviceItem(val name: String, val address: String, val device: BluetoothDevice?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceItem) return false

        if (name != other.name) return false
        if (address != other.address) return false
        if (device != other.device) return false

        return true
    }

    /**
     * A null device hashes to 0 through Kotlin's nullable hashCode, so the result is 31 * (31 *
     * name.hashCode() + address.hashCode()).
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + device.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceItem(name=$name, address=$address, device=$device)"
    }
}
