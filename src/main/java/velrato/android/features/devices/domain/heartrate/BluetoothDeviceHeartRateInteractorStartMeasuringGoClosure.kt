/*
 * Each controller callback maps to exactly one listener call, and the names differ between the two
 * interfaces.
 */
package velrato.android.features.devices.domain.heartrate

import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoHeartRateController

/**
 * Forwards the Go controller's readings and connection events to the measuring session's listener.
 */
class BluetoothDeviceHeartRateInteractorStartMeasuringGoClosure(val continuation: BluetoothDeviceHeartRateInteractor.Listener) : ZallaFenGoHeartRateController.Listener {
    /**
     * A controller error reaches the session as a missing Bluetooth permission.
     */
    override fun onError() {
        continuation.onNoBluetoothPermission()
    }

    override fun onNoBluetooth() {
        continuation.onEnablingBluetoothFailed()
    }

    override fun onBPM(bpm: Int) {
        continuation.onHeartRateReceived(bpm)
    }

    override fun onConnected() {
        continuation.onActivating()
    }

    /**
     * A lost connection is reported as reconnecting.
     */
    override fun onDisconnected() {
        continuation.onReconnecting()
    }
}
