package velrato.android.features.devices.domain.model

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateInteractor
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.libraries.bluetooth.model.BLEDevice
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

/**
 * Measures with a heart rate device that speaks the open Bluetooth heart rate profile (Neo
 * Health Pulse and Beat, Polar, Garmin, Myzone and others): it connects to the paired device,
 * subscribes to the heart rate measurement characteristic and hands each reading on. A lost
 * connection is reported and tried again.
 */
class OpenBluetoothHeartRateController @Inject constructor() {

    @Inject
    lateinit var context: Context

    /** The connection events, for whoever needs to know that the device is reachable. */
    interface Listener {
        fun onConnected()

        fun onDisconnected()
    }

    var listener: Listener? = null
    var heartRateListener: BluetoothDeviceHeartRateInteractor.Listener? = null
    var manualDisconnecting = false

    private var device: BLEDevice? = null
    private val scope = CoroutineScope(Dispatchers.Main)

    private val bluetoothEnabler: BluetoothEnabler by lazy { BluetoothEnabler(context) }
    private val bluetoothInteractor: BluetoothDeviceInteractor by lazy { BluetoothDeviceInteractor(context) }

    /** Starts measuring with the device of the given address. */
    suspend fun start(macAddress: String, heartRateListener: BluetoothDeviceHeartRateInteractor.Listener) {
        this.heartRateListener = heartRateListener
        manualDisconnecting = false
        device = BLEDevice(
            macAddress,
            HEART_RATE_SERVICE,
            HEART_RATE_CONTROL_POINT,
            HEART_RATE_MEASUREMENT,
            CLIENT_CONFIG_DESCRIPTOR
        )
        connect()
    }

    /** Connects (again) to the device given to [start]. */
    suspend fun connect() {
        val device = device ?: return
        if (!bluetoothEnabler.enableBluetooth()) {
            heartRateListener?.onEnablingBluetoothFailed()
            return
        }
        bluetoothInteractor.connect(device, BleListener())
    }

    /** Ends the measuring; the listener is told once the device is disconnected. */
    fun stop(disconnectListener: BluetoothDeviceInteractor.DisconnectListener?) {
        manualDisconnecting = true
        bluetoothInteractor.disconnect(disconnectListener)
    }

    fun isConnected(): Boolean = bluetoothInteractor.isConnected()

    fun cleanUp() {
        manualDisconnecting = false
        bluetoothInteractor.cleanUp()
    }

    private inner class BleListener : BluetoothDeviceInteractor.Listener {
        override fun onReady() {
            listener?.onConnected()
            heartRateListener?.onActivating()
        }

        override fun onCharacteristicReceived(characteristic: BluetoothGattCharacteristic) {
            val value = characteristic.value ?: return
            if (value.isEmpty()) return
            // Bit 0 of the flags tells whether the rate is one byte or two (little endian).
            val format = if (value[0].toInt() and 0x01 == 0) {
                BluetoothGattCharacteristic.FORMAT_UINT8
            } else {
                BluetoothGattCharacteristic.FORMAT_UINT16
            }
            val bpm = characteristic.getIntValue(format, 1) ?: return
            Logger.log("BPM (open bluetooth) : $bpm")
            heartRateListener?.onHeartRateReceived(bpm)
        }

        override fun onDeviceNotFound() {
            heartRateListener?.onDeviceNotFound()
        }

        override fun onConnecting() {
            Logger.log("OpenBluetoothHeartRateController : connecting")
        }

        override fun onConnectionLost() {
            listener?.onDisconnected()
            heartRateListener?.onReconnecting()
            if (!manualDisconnecting) {
                scope.launch { connect() }
            }
        }
    }

    companion object {
        /** The Bluetooth SIG heart rate service and its characteristics. */
        val HEART_RATE_SERVICE: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
        val HEART_RATE_MEASUREMENT: UUID = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")
        val HEART_RATE_CONTROL_POINT: UUID = UUID.fromString("00002a39-0000-1000-8000-00805f9b34fb")
        val CLIENT_CONFIG_DESCRIPTOR: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
