/*
 * Runs one GATT session at a time for a BLEDevice. connect closes any previous GATT and opens a
 * new one. GattCallback then discovers services, enables notifications on the receive
 * characteristic and marks the link ready once a descriptor write completes. The flags bleReady
 * and manualDisconnecting are shared between the public methods and the callback. Together they
 * decide whether a drop is reported as a requested disconnect, a lost connection or a device not
 * found. sendPacket writes to the transfer characteristic while connected, and cleanUp closes the
 * GATT and asks BluetoothEnabler to turn Bluetooth off if the app turned it on.
 */
package velrato.android.libraries.bluetooth

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import velrato.android.libraries.bluetooth.model.BLEDevice
import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.logging.Logger

// This class handles all direct BLE interaction. A listener receives the different results from this object, and packets can be sent to a BLE device.
class BluetoothDeviceInteractor(val context: Context) {
    /**
     * Set by connect and read with !! by sendPacket and service discovery, so connect must run
     * first.
     */
    var bleDevice: BLEDevice? = null
    var listener: Listener? = null
    /**
     * Current GATT handle; it is null before a connectGatt call and after cleanUp.
     */
    var gatt: BluetoothGatt? = null
    var disconnectListener: DisconnectListener? = null
    val bluetoothManager: BluetoothManager? = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val bluetoothAdapter = bluetoothManager?.adapter
    val gattCallback = GattCallback()
    /**
     * Set true by onDescriptorWrite and cleared by connect and disconnect; on a disconnect event
     * it separates a lost ready link from a failed attempt.
     */
    var bleReady = false
    /**
     * Set only when disconnect finds a live connection; the callback then treats the next connect
     * or disconnect event as part of the requested teardown.
     */
    var manualDisconnecting = false
    /**
     * Created on first use in cleanUp.
     */
    val bluetoothEnabler by lazy {
        BluetoothEnabler(context)
    }

    interface Listener {
        fun onCharacteristicReceived(characteristic: BluetoothGattCharacteristic)

        fun onReady()

        fun onDeviceNotFound()

        fun onConnecting()

        fun onConnectionLost()
    }

    interface DisconnectListener {
        fun onDisconnected()
    }

    /**
     * An Exception from close is swallowed, so gatt is still set to null and the enabler still
     * runs; the enabler turns Bluetooth off only if enabledByApp is set.
     */
    fun cleanUp() {
        log("clean up")

        log("close existing GATT connection")
        try {
            gatt?.close()
        } catch (_: Exception) {
            // Do nothing here.
        }
        gatt = null
        bluetoothEnabler.disable()
    }

    /**
     * The device and listener are stored before the MAC check, so an empty MAC returns without
     * calling the listener.
     */
    fun connect(bleDevice: BLEDevice, listener: Listener) {
        this.bleDevice = bleDevice
        this.listener = listener

        val deviceMAC = bleDevice.macAddress

        if (deviceMAC.isEmpty()) {
            log("Invalid MAC : $deviceMAC")

            return
        }

        // Cleared before reconnecting, so a failure on the new attempt is reported as device not
        // found rather than connection lost.
        bleReady = false

        log("close existing GATT connection")
        try {
            gatt?.close()
        } catch (_: Exception) {
            // Do nothing here.
        }
        gatt = null

        val device = getRemoteDevice(deviceMAC)
        // From API S (Android 12), connecting needs the BLUETOOTH_CONNECT runtime permission; if
        // it is missing or the device is null, the listener gets onDeviceNotFound.
        if (device != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (
             Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                 ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
             ))
        ) {
            log("Connecting...")

            this.listener?.onConnecting()
            // With autoConnect false, a direct connection is attempted, and its result arrives in
            // GattCallback.
            gatt = device.connectGatt(context, false, gattCallback)
        } else {
            log("Device not found. Unable to connect.")

            this.listener?.onDeviceNotFound()
        }
    }

    /**
     * When connected, completion is reported later from onConnectionStateChange; otherwise it
     * cleans up, calls the listener at once and clears it.
     */
    fun disconnect(disconnectListener: DisconnectListener?) {
        log("manual disconnect")

        this.disconnectListener = disconnectListener
        bleReady = false

        if (isConnected()) {
            manualDisconnecting = true
            gatt?.disconnect()
        } else {
            log("manual disconnected")
            cleanUp()
            manualDisconnecting = false
            this.disconnectListener?.onDisconnected()
            this.disconnectListener = null
        }
    }

    fun getRemoteDevice(deviceMAC: String): BluetoothDevice? {
        return bluetoothAdapter?.getRemoteDevice(deviceMAC)
    }

    /**
     * Asks BluetoothManager for the current GATT state of the stored device instead of relying on
     * the gatt field alone.
     */
    fun isConnected(): Boolean {
        val gatt = gatt
        return if (gatt == null) {

            log("No GATT connection")

            false
        } else {
            val device = gatt.device
            bluetoothManager!!.getConnectionState(device, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED && this.gatt != null
        }
    }

    /**
     * Returns true only if connected, the service and transfer characteristic are found, and
     * writeCharacteristic accepts the request; any missing step gives false.
     */
    fun sendPacket(packet: Packet): Boolean {
        var sendSuccessful = false

        if (isConnected()) {
            val service = gatt!!.getService(bleDevice!!.serviceUUID)

            if (service == null) {
                log("No device service.")
            }

            val characteristic = service?.getCharacteristic(bleDevice!!.transferCharacteristicUUID)

            characteristic?.let {
                log(packet.toString())

                // The bytes are set on the characteristic object before the write call sends it.
                it.value = packet.bytes
                sendSuccessful = gatt!!.writeCharacteristic(it)
            }
        }

        return sendSuccessful
    }

    inner class GattCallback : BluetoothGattCallback() {
        // When a device connection is established or lost, this callback should be called. The code will activate notifiers for state changes, and initiate a manual
        // disconnect if needed.
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    log("connected")

                    // A connection that completes after a disconnect was requested is torn down at
                    // once instead of starting discovery.
                    if (manualDisconnecting) {
                        disconnect(null)
                    } else {
                        val discoveryStarted = gatt.discoverServices()

                        log("services discovery ${if (discoveryStarted) "started" else "failed"}")
                    }
                }
                // Checked in order: a requested disconnect comes before a lost ready link, and any
                // other drop counts as a failed connection attempt.
                BluetoothProfile.STATE_DISCONNECTED -> when {
                    manualDisconnecting -> {
                        log("manual disconnected")

                        cleanUp()

                        // Do not report connection losses when disconnecting manually.
                        manualDisconnecting = false
                        disconnectListener?.onDisconnected()
                        disconnectListener = null
                    }
                    bleReady -> {
                        log("Connection lost")

                        listener?.onConnectionLost()
                        cleanUp()
                    }
                    else -> {
                        log("Device not found. Unable to connect.")

                        listener?.onDeviceNotFound()
                        cleanUp()
                    }
                }
            }
        }

        /**
         * Forwards every notification to the listener through the two-argument form of the
         * callback.
         */
        @Deprecated("Deprecated in Java", ReplaceWith("listener?.onCharacteristicReceived(characteristic)"))
        @Suppress("DEPRECATION")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            listener?.onCharacteristicReceived(characteristic)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // A failed discovery disconnects, and that drop comes back through
            // onConnectionStateChange.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                log("services not discovered")
                gatt.disconnect()
            } else {
                log("services discovered")

                // Looks up the service through the stored gatt field rather than the callback's
                // gatt parameter.
                val service = this@BluetoothDeviceInteractor.gatt!!.getService(bleDevice!!.serviceUUID)

                if (service == null) {
                    log("No device service.")
                }

                val characteristic = service?.getCharacteristic(bleDevice!!.receiveCharacteristicUUID)

                val descriptor = characteristic?.getDescriptor(bleDevice!!.receiveDescriptorUUID)

                // Writing ENABLE_NOTIFICATION_VALUE to the receive descriptor asks the device to
                // send notifications; if the service, characteristic or descriptor is missing, the
                // result is false.
                val setDescriptorResult = descriptor?.run {
                    value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE

                    this@BluetoothDeviceInteractor.gatt!!.writeDescriptor(descriptor)
                } ?: false

                if (setDescriptorResult) {
                    log("two way communication enabled")
                } else {
                    log("failed to enable two way communication")
                }

                // Enables local delivery of notifications for the receive characteristic, looked
                // up again from the stored GATT.
                val notificationGatt = this@BluetoothDeviceInteractor.gatt!!
                val sioService = this@BluetoothDeviceInteractor.gatt!!.getService(bleDevice!!.serviceUUID)

                if (sioService == null) {
                    log("No device service.")
                }

                val receiveCharacteristic = sioService?.getCharacteristic(bleDevice!!.receiveCharacteristicUUID)

                receiveCharacteristic?.let { notificationGatt.setCharacteristicNotification(it, true) }
            }
        }

        /**
         * Any descriptor write completion marks the link ready whatever its status; in this class
         * the only descriptor write is the notification enable above.
         */
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            log("Ble connection ready")
            bleReady = true
            listener?.onReady()
        }
    }

    companion object {
        /**
         * Prefixes each message with the class name.
         */
        fun log(message: String) {
            Logger.log("BluetoothDeviceInteractor : $message")
        }
    }
}
