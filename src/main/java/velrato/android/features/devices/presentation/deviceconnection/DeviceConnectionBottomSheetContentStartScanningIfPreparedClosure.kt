/*
 * Coroutine body that starts a device scan: it puts the sheet into its scanning state, then asks
 * the bluetooth enabler to turn Bluetooth on and scans only when that succeeds.
 */
package velrato.android.features.devices.presentation.deviceconnection

import velrato.android.common.presentation.widget.dialog.bluetooth.RequestBluetoothEnabledDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DeviceConnectionBottomSheetContentStartScanningIfPreparedClosure(
    private val content: DeviceConnectionBottomSheetContent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        content.switchToScanningState()

        val bluetoothEnabler = content.bluetoothEnabler
        val isBluetoothEnabled = bluetoothEnabler.enableBluetooth()

        if (isBluetoothEnabled) {
            content.startScanning()
        } else {
            // On refusal it waits half a second, returns the sheet to its promotion state and
            // shows the Bluetooth request dialog with a BluetoothRequestListener bound to this
            // content.
            delay(500L)
            content.switchToPromotionState()
            RequestBluetoothEnabledDialog(content.context).apply {
                listener = BluetoothRequestListener(content)
                show()
            }
        }
    }
}
