/*
 * Runnable that either stops a dialog's scan and hides its progress spinner, or turns Bluetooth
 * off, chosen by mode.
 */
package velrato.android.features.devices.presentation.widget.bleScanner

import velrato.android.common.extensions.setGone

class DelayedScannerAction(private val dialog: BLEDeviceScannerDialog, private val mode: Int) : Runnable {

    override fun run() {
        // Every mode besides MODE_STOP_SCAN disables Bluetooth, not only MODE_DISABLE_BLUETOOTH.
        when (mode) {
            MODE_STOP_SCAN -> {
                dialog.stopScanning()
                dialog.scannerBinding.progress.setGone()
            }
            else -> dialog.bluetoothEnabler.disable()
        }
    }

    companion object {
        const val MODE_STOP_SCAN = 0
        const val MODE_DISABLE_BLUETOOTH = MODE_STOP_SCAN + 1
    }
}
