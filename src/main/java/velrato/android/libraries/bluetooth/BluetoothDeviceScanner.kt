/*
 * Wraps the adapter's BLE scanner so callers can start and stop scans with their own ScanCallback,
 * and reads the system location setting. stopScan must receive the same callback object that was
 * passed to startScan, because the scanner matches scans by callback.
 */
package velrato.android.libraries.bluetooth

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.content.Context
import android.provider.Settings

class BluetoothDeviceScanner(val context: Context) {
    val bluetoothAdapter: BluetoothAdapter? = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    @TargetApi(23)
    fun isLocationEnabled(): Boolean {
        // A missing setting is treated as LOCATION_MODE_OFF, so the method then returns false.
        val locationMode = try {
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            Settings.Secure.LOCATION_MODE_OFF
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }

    /**
     * Starts a BLE scan that reports to the callback; nothing happens without an adapter or while
     * Bluetooth is off.
     */
    @SuppressLint("MissingPermission")
    fun startScan(callback: ScanCallback) {
        bluetoothAdapter?.bluetoothLeScanner?.startScan(callback)
    }

    /**
     * Like startScan, it does nothing without an adapter or LE scanner.
     */
    @SuppressLint("MissingPermission")
    fun stopScan(callback: ScanCallback) {
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(callback)
    }
}
