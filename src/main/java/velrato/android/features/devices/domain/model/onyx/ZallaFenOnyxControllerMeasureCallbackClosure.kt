/*
 * GATT callback for one measurement connection. After connecting it discovers services, enables
 * notifications on the notify characteristic, and starts a main-thread loop. The loop writes the
 * controller's user profile packet every 500 ms until a write succeeds. Each notification from the
 * scale updates the last sync time and is sent, as raw bytes, to the measurement channel. A
 * disconnect stops the loop. Throughout, the callback reads the connection handle and packet from
 * the controller, not from its own state.
 */
package velrato.android.features.devices.domain.model.onyx

import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import velrato.android.common.data.unit.Timestamp
import velrato.android.logging.Logger

class ZallaFenOnyxControllerMeasureCallbackClosure(
    private val controller: ZallaFenOnyxController
) : BluetoothGattCallback() {
    /**
     * Both stay null until services are discovered successfully, so earlier disconnects remove
     * nothing.
     */
    var handler: Handler? = null
    var servicesRunnable: Runnable? = null

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val intData = characteristic.value!!

        controller.zallaFenOnyx.lastSync = Timestamp.now()
        val measurement = ZallaFenOnyxNewMeasurement(
            payload = intData
        )
        // trySend never suspends; if the channel cannot take the measurement, it is dropped.
        val result = ZallaFenOnyxMeasurementBus.measurementChannel.trySend(measurement)
        result.isFailure
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        // A successful characteristic write confirmation stops the profile resend loop; this throws if a
        // write lands before the runnable exists.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            handler?.removeCallbacks(servicesRunnable!!)
        }
        super.onCharacteristicWrite(gatt, characteristic, status)
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                Logger.logWithTag("Connected to GATT server.", null)
                // Uses the controller's handle rather than the callback parameter; a null there
                // throws.
                val bluetoothGatt: BluetoothGatt = controller.gatt!!
                bluetoothGatt.discoverServices()
            }

            BluetoothProfile.STATE_DISCONNECTED -> {
                Logger.logWithTag("Disconnected from GATT server.", null)
                servicesRunnable?.let { handler?.removeCallbacks(it) }
            }
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Logger.logWithTag("onServicesDiscovered status: success", null)
            val bluetoothGattCharacteristic: BluetoothGattCharacteristic =
                controller.gatt!!.getService(ZallaFenOnyxController.serviceUuid)
                    .getCharacteristic(ZallaFenOnyxController.notifyCharacteristicUuid)
            val value: BluetoothGattDescriptor =
                bluetoothGattCharacteristic.getDescriptor(ZallaFenOnyxController.clientConfigDescriptorUuid)
            // The descriptor write completes in onDescriptorWrite, not onCharacteristicWrite, so
            // it does not stop the profile loop.
            value.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            controller.gatt!!.writeDescriptor(value)
            controller.gatt!!.setCharacteristicNotification(bluetoothGattCharacteristic, true)

            // Main-looper handler, so the resend loop runs on the main thread whatever thread
            // delivers the GATT callbacks.
            handler = Handler(Looper.getMainLooper())
            // Resends the user profile every 500 ms until a characteristic write is confirmed
            servicesRunnable = object : Runnable {
                override fun run() {
                    // With no handle or no packet, nothing is written, but the loop still
                    // reschedules itself.
                    if (controller.gatt != null) {
                        val packet = controller.userProfilePacket
                        if (packet != null) {
                            Logger.logWithTag("Profile packet send", null)
                            val service = controller.gatt!!.getService(ZallaFenOnyxController.serviceUuid)
                            val characteristic = service.getCharacteristic(ZallaFenOnyxController.writeCharacteristicUuid)
                            characteristic.value = packet.bytes
                            controller.gatt!!.writeCharacteristic(characteristic)
                        }
                    }
                    // Reschedules every time; only a successful write or a disconnect removes it.
                    // The first run is at discovery, then at +500, +1000 and so on.
                    handler!!.postDelayed(this, 500)
                }
            }
            // Posted without delay, so the first profile write is attempted right after
            // notifications are set up.
            servicesRunnable?.let { handler?.post(it) }
        } else {
            Logger.logWithTag("onServicesDiscovered status: failed", null)
        }
    }
}
