/*
 * Builds a Bluetooth helper on the controller's context when invoked: kind 0 gives a
 * BluetoothEnabler, any other kind a BluetoothDeviceInteractor, a new instance per call.
 */
package velrato.android.features.devices.domain.model.onyx

import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.libraries.bluetooth.BluetoothEnabler

class ZallaFenOnyxFactory(
    val controller: ZallaFenOnyxController,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> BluetoothEnabler(controller.context)
        else -> BluetoothDeviceInteractor(controller.context)
    }
}
