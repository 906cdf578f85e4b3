package velrato.android.features.devices.domain.heartrate

import velrato.android.features.devices.domain.model.OpenBluetoothHeartRateController

/**
 * Forwards the open Bluetooth controller's connection events to the given listener.
 */
class BluetoothDeviceHeartRateInteractorStartMeasuringWithOpenBluetoothClosure(val continuation: ConnectToBondedDeviceListener) : OpenBluetoothHeartRateController.Listener {
    override fun onConnected() {
        // A connection is nothing this listener reports: it hears only a device not found or lost.
    }

    override fun onDisconnected() {
        continuation.onReconnecting()
    }
}
