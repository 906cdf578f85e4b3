/*
 * Turns Bluetooth on and later back off, keeping in the shared flag enabledByApp whether this app
 * did the switching, so disable only turns off Bluetooth the app enabled. enableBluetooth runs on
 * Dispatchers.IO and polls until the adapter reports enabled.
 */
package velrato.android.libraries.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BluetoothEnabler(context: Context) {
    val bluetoothAdapter: BluetoothAdapter? = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    fun disable() {
        if (bluetoothAdapter != null && isEnabled() && enabledByApp) {
            // The flag stays true only if adapter.disable() refuses the request, so a later call
            // can try again.
            enabledByApp = !bluetoothAdapter.disable()
        } else {
            enabledByApp = false
        }
    }

    fun isEnabled(): Boolean = bluetoothAdapter != null && bluetoothAdapter.isEnabled

    /**
     * Returns true if Bluetooth is already on, without setting the flag, and false with no adapter
     * or when enable() is refused. Otherwise it checks every 500 ms up to 10 times, about 5
     * seconds, before returning false.
     */
    suspend fun enableBluetooth(): Boolean = withContext(Dispatchers.IO) {
        bluetoothAdapter ?: return@withContext false

        if (isEnabled()) {
            return@withContext true
        }

        // Cleared before the request, so an attempt that times out leaves it false.
        enabledByApp = false

        if (!bluetoothAdapter.enable()) {
            return@withContext false
        }

        (1..10).forEach { _ ->
            delay(500L)
            if (isEnabled()) {
                enabledByApp = true

                return@withContext true
            }
        }

        return@withContext false
    }

    companion object {
        /**
         * Kept in the companion so every instance, including the lazy one in
         * BluetoothDeviceInteractor, shares it.
         */
        var enabledByApp = false
    }
}
