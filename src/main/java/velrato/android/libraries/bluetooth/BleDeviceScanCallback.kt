/*
 * Turns BLE scan results into device reports: single and batched results both go through
 * processScanResult, which takes a manufacturer ID and the advertised service UUIDs from the scan
 * record, logs the device details, and passes named devices to deviceFoundCallback. A missing scan
 * record or empty manufacturer data is recorded as an exception and gives a null ID, and the
 * device is still reported.
 */
package velrato.android.libraries.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.ParcelUuid
import velrato.android.logging.Logger
import java.util.Arrays

/**
 * deviceFoundCallback receives the device, the manufacturer ID or null, and the service UUID list
 * or null.
 */
class BleDeviceScanCallback(val deviceFoundCallback: (BluetoothDevice, Int?, List<ParcelUuid>?) -> Unit) : ScanCallback() {
    fun processScanResult(result: ScanResult) {
        val device = result.device
        val scanRecord = result.scanRecord
        val manufacturerId: Int? = if (scanRecord == null) {
            Logger.recordException(Throwable("ScanRecord is null, cannot retrieve manufacturer ID."))
            null
        } else {
            val manufacturerSpecificData = scanRecord.manufacturerSpecificData
            if (manufacturerSpecificData == null || manufacturerSpecificData.size() == 0) {
                Logger.recordException(Throwable("Manufacturer-specific data is null or empty."))
                null
            } else {
                // Each pass overwrites id, so the result is the key at the last index; SparseArray
                // keeps keys in ascending order, so with keys 76 and 117 the reported ID is 117.
                var id: Int? = null
                (0 until manufacturerSpecificData.size()).forEach { index ->
                    id = manufacturerSpecificData.keyAt(index)
                }
                id
            }
        }
        // Read with ?. so a null record gives a null list, separately from the manufacturer branch
        // above.
        val serviceUUIDs = result.scanRecord?.serviceUuids
        Logger.log("name : ${device.name}")
        Logger.log("address : ${device.address}")
        Logger.log("bluetoothClass : ${device.bluetoothClass}")
        Logger.log("bondState : ${device.bondState}")
        Logger.log("type : ${device.type}")
        Logger.log("uuids : ${Arrays.toString(device.uuids)}")
        Logger.log("serviceUuids : $serviceUUIDs")
        Logger.log("manufacturerId : $manufacturerId")
        Logger.log("----------------")
        // Only devices with a usable name are reported.
        if (!device.name.isNullOrEmpty() && device.name != "null") {
            deviceFoundCallback.invoke(device, manufacturerId, serviceUUIDs)
        }
    }

    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        // A null result is dropped.
        result?.let(::processScanResult)
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        // A null list is dropped, and batch entries are processed one by one in list order.
        results?.forEach(::processScanResult)
    }
}
