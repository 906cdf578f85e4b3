/*
 * Supplies a value of the content by kind: 0 gives its lifecycle coroutine scope, 1 a Bluetooth
 * enabler and 2 a device scanner, the last two built on its context.
 */
package velrato.android.features.devices.presentation.deviceconnection

import androidx.lifecycle.coroutineScope
import velrato.android.libraries.bluetooth.BluetoothDeviceScanner
import velrato.android.libraries.bluetooth.BluetoothEnabler

// Creates one of the lazily initialized values of the content, selected by [kind].
class DeviceConnectionProvider(
    val content: DeviceConnectionBottomSheetContent,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> content.lifecycle.coroutineScope
            // Throws if the content has no context when this runs.
            1 -> BluetoothEnabler(content.context!!)
            2 -> BluetoothDeviceScanner(content.context!!)
            else -> throw IllegalArgumentException("No DeviceConnectionProvider case for kind $kind")
        }
    }
}
