/*
 * Adds each scale the scan reports to the scanner dialog's device list, labelled with the Onyx SE
 * name and keyed by MAC, and records discoveries and scan failures as logged exceptions.
 */
package velrato.android.features.devices.domain.model.onyx

import com.qn.device.listener.QNBleDeviceDiscoveryListener
import com.qn.device.out.QNBleDevice
import velrato.android.features.devices.presentation.widget.bleScanner.DeviceItem
import velrato.android.features.devices.presentation.widget.bleScanner.`OnyxSeDeviceScannerDialog$startScanning$listener$1`
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Blue tooth callback
 */

class ZallaFenOnyxSeControllerFindDevicesClosure(val scannerListener: `OnyxSeDeviceScannerDialog$startScanning$listener$1`) : QNBleDeviceDiscoveryListener {

    override fun a() {}

    override fun b() {}

    override fun c(qnBleDevice: QNBleDevice) {
        // Despite its name, this holds the device's MAC, which becomes the item's address.
        val deviceName = qnBleDevice.mac
        val dialog = scannerListener.dialog

        // Add device to list of discovered devices
        val item = DeviceItem(
            dialog.context.resources.getString(R.string.neo_health_onyx_se_name),
            deviceName,
            null)
        val devices = dialog.deviceItems
        // An item already listed is skipped, as equality of DeviceItem decides, so repeated
        // reports of one scale leave one entry and no extra refresh.
        if (!devices.contains(item)) {
            devices.add(item)
            dialog.updateDeviceList()
        }

        // Log device
        Logger.recordException(Exception("deviceDiscovered: ${qnBleDevice.hashCode()}"))
    }

    override fun d(i: Int) {
        Logger.recordException(Exception("onScanFail: $i"))
    }
}
