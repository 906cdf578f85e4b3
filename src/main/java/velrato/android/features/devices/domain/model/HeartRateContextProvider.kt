/*
 * Builds a fresh Bluetooth helper from the controller's context on each call: kind 0 gives a
 * BluetoothEnabler, and every other kind gives a BluetoothDeviceInteractor.
 */
package velrato.android.features.devices.domain.model

import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.libraries.bluetooth.BluetoothEnabler

class HeartRateContextProvider(
    val controller: OpenBluetoothHeartRateController,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> BluetoothEnabler(controller.context)
        else -> BluetoothDeviceInteractor(controller.context)
    }
}
