/*
 * Receives scale callbacks from the QN scale library, and for each of the two handled callbacks
 * writes only the received device to the debug log under the bluetoothDebug tag.
 */
package velrato.android.features.devices.domain.model.onyx

import com.qn.device.listener.QNScaleDataListener
import com.qn.device.out.QNBleDevice
import velrato.android.logging.Logger

class ZallaFenOnyxSeControllerMeasureWeightClosure(val controller: ZallaFenOnyxSeController) :
  QNScaleDataListener {

  override fun h(device: QNBleDevice?) {
    Logger.debug("onScaleEventChange: $device", "bluetoothDebug")
  }

  override fun i(device: QNBleDevice?) {
    Logger.debug("onScaleStateChange: $device", "bluetoothDebug")
  }
}
