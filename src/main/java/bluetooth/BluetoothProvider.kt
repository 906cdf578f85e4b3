/*
 * Builds a new Bluetooth helper from the controller's context on each call. Type 0 yields a
 * BluetoothEnabler and every other type a BluetoothDeviceInteractor.
 */
package bluetooth

import velrato.android.features.devices.domain.model.inbody.InbodyController
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.libraries.bluetooth.BluetoothEnabler

public class BluetoothProvider(
    @JvmField public val controller: InbodyController,
    @JvmField public val type: Int,
) : Function0<Any> {
  public override fun invoke(): Any =
      when (type) {
        0 -> BluetoothEnabler(controller.context)
        else -> BluetoothDeviceInteractor(controller.context)
      }
}
