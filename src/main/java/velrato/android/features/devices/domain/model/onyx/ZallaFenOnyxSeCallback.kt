/*
 * Handles a scale SDK result callback in one of two modes chosen by kind. Kind 0 starts device
 * discovery on the controller only when the status is exactly "success"; any other kind logs and
 * sends true on the connected channel, ignoring the status.
 */
package velrato.android.features.devices.domain.model.onyx

import com.qn.device.listener.QNResultCallback
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import velrato.android.logging.Logger

class ZallaFenOnyxSeCallback(
    val controller: ZallaFenOnyxSeController,
    val kind: Int,
) : QNResultCallback {

    override fun onResult(status: String?) {
        when (kind) {
            0 -> if (status == "success") controller.startDeviceDiscovery()
            else -> {
                Logger.logWithTag("connected", "bluetoothDebug")
                // trySend does not suspend and its result is not checked, so this signal is
                // dropped if the channel cannot accept it at that moment.
                ZallaFenOnyxMeasurementBus.connectedChannel.trySend(true)
            }
        }
    }
}
