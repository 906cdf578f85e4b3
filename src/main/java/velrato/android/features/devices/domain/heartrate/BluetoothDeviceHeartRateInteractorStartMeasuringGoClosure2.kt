package velrato.android.features.devices.domain.heartrate

import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoHeartRateController

/**
 * Forwards the Go controller's connection events to the given listener.
 */
class BluetoothDeviceHeartRateInteractorStartMeasuringGoClosure2(val continuation: ConnectToBondedDeviceListener) : ZallaFenGoHeartRateController.Listener {
    override fun onConnected() {
        continuation.onDeviceNotFound()
    }

    override fun onDisconnected() {
        continuation.onReconnecting()
    }
}
