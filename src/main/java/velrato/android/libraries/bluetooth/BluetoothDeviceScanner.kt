package velrato.android.libraries.bluetooth

import android.annotation.TargetApi
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.provider.Settings

class BluetoothDeviceScanner(val context: Context) {
    val bluetoothAdapter: BluetoothAdapter? = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    @TargetApi(23)
    fun isLocationEnabled(): Boolean {
        // A missing setting is treated as location off.
        val locationMode = try {
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            Settings.Secure.LOCATION_MODE_OFF
        }
        // Any mode other than off, including battery saving, counts as enabled.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }
}
