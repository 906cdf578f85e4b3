/*
 * Disconnect callback that clears the interactor's connected flag, so its next forwardMessage call
 * connects again before sending.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go.reminder

import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor

class DisconnectDeviceListener(val interactor: ZallaFenGoForwardReminderInteractor) : BluetoothDeviceInteractor.DisconnectListener {

    override fun onDisconnected() {
        interactor.connected = false
    }
}
