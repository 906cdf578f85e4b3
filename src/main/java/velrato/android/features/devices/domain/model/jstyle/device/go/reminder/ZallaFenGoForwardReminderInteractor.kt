/*
 * Sends phone message reminders to the ZallaFenGo watch over BLE, in 12-character chunks.
 * forwardMessage sends at once when the connected flag is set. Otherwise it connects with a
 * listener that sends the first chunk once ready, sends the second chunk on the first
 * notification, and disconnects after the second. The connected flag is shared state: BLEListener
 * callbacks set it and DisconnectDeviceListener clears it. Only the first two chunks are ever
 * sent, and each packet carries the full message length.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go.reminder

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import velrato.android.features.devices.domain.model.DeviceLazyProvider
import velrato.android.features.devices.domain.model.jstyle.common.protocol.JStyleProtocol
import velrato.android.features.devices.domain.model.jstyle.common.request.write.HideMessageReminderPacket
import velrato.android.features.devices.domain.model.jstyle.common.request.write.MessageReminderType
import velrato.android.features.devices.domain.model.jstyle.common.request.write.ShowMessageReminderPacket
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.libraries.bluetooth.model.BLEDevice
import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.logging.Logger
import javax.inject.Inject

class ZallaFenGoForwardReminderInteractor @Inject constructor() {

    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    @Inject
    lateinit var context: Context
    /**
     * Set true in BLEListener.onReady and false on connection loss, device not found or
     * disconnect; forwardMessage reads it to decide whether to connect first.
     */
    var connected = false

    /**
     * Created on first access from DeviceLazyProvider; the cast throws if the provider returns
     * another type.
     */
    val bluetoothInteractor: BluetoothDeviceInteractor by lazy {
        DeviceLazyProvider(this, 1).invoke() as BluetoothDeviceInteractor
    }

    // Splits the message into parts of at most 12 characters.
    fun splitIntoChunks(message: String): ArrayList<String> {
        val max = 12
        val splitted: ArrayList<String> = ArrayList()
        var offset = 0
        while (offset < message.length) {
            // Example: a 30-character message gives ranges 0-12, 12-24 and 24-30, with the last
            // end clamped to the length. An empty message gives an empty list.
            val end = if (offset + max <= message.length) offset + max else message.length
            splitted.add(message.substring(offset, end))
            offset += max
        }
        return splitted
    }

    fun connect(listener: BluetoothDeviceInteractor.Listener) {
        // Describes the watch by its MAC address and the JStyle service, characteristic and
        // descriptor; the listener receives every connection callback.
        val connectableDevice = BLEDevice(
            zallaFenGo.macAddress,
            JStyleProtocol.service,
            JStyleProtocol.writeCharacteristic,
            JStyleProtocol.notifyCharacteristic,
            JStyleProtocol.clientConfigDescriptor)
        bluetoothInteractor.connect(connectableDevice, listener)
    }

    fun sendMessage(type: MessageReminderType, message: String) {
        val slicedMessage = splitIntoChunks(message)
        // An empty message has no chunks, so the first part falls back to an empty string.
        val part1: String = try {
            slicedMessage[0]
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
        // The length passed is the whole message length, not the chunk length.
        bluetoothInteractor.sendPacket(ShowMessageReminderPacket(type,
            ShowMessageReminderPacket.Ordinal.FIRST,
            part1,
            message.length).packet)
    }

    /**
     * Listener for a connection that only hides the reminder: it sends HideMessageReminderPacket
     * once ready and disconnects on the first notification.
     */
    inner class ZallaFenGoForwardReminderInteractorConnectAndStopForwardingClosure : BLEListener() {

        override fun onReady() {
            // Calling super first sets connected before the packet goes out.
            super.onReady()
            bluetoothInteractor.sendPacket(HideMessageReminderPacket().packet)
        }

        override fun onCharacteristicReceived(characteristic: BluetoothGattCharacteristic) {
            val packet = Packet(characteristic.value)
            Logger.logWithTag("onPacket : $packet")
            bluetoothInteractor.disconnect(DisconnectDeviceListener(this@ZallaFenGoForwardReminderInteractor))
        }
    }

    /**
     * Keeps the connected flag in step with connection callbacks. Subclasses must call super in
     * onReady to set the flag. The other state callbacks are final, and handling of notifications
     * is left to subclasses.
     */
    abstract inner class BLEListener : BluetoothDeviceInteractor.Listener {

        final override fun onConnecting() {}

        override fun onReady() {
            connected = true
        }

        final override fun onConnectionLost() {
            connected = false
        }

        final override fun onDeviceNotFound() {
            connected = false
        }
    }

    fun forwardMessage(type: MessageReminderType, message: String) {
        Logger.logWithTag("Forward message : $type")
        if (!connected) {
            connect(object : BLEListener() {
                // Counts the notifications received on this connection; it decides which step runs
                // next.
                var packetCount = 0
                override fun onReady() {
                    super.onReady()
                    sendMessage(type, message)
                }

                override fun onCharacteristicReceived(characteristic: BluetoothGattCharacteristic) {
                    val packet = Packet(characteristic.value)
                    Logger.logWithTag("onPacket : $packet")
                    packetCount++
                    if (packetCount == 1) {
                        // For a 20-character message this is characters 12-20. For 12 or fewer
                        // characters it falls back to an empty string.
                        val slicedMessage = splitIntoChunks(message)
                        val part2: String = try {
                            slicedMessage[1]
                        } catch (e: IndexOutOfBoundsException) {
                            ""
                        }
                        bluetoothInteractor.sendPacket(ShowMessageReminderPacket(type,
                            ShowMessageReminderPacket.Ordinal.SECOND,
                            part2,
                            message.length).packet)
                    }
                    //Disconnect device after second packet from Neo Go
                    if (packet.bytes[0] == 'M'.code.toByte() && packetCount == 2 && type != MessageReminderType.CALL) {
                        // Calls keep the link open. Other types disconnect only if the second
                        // notification starts with 'M'.
                        bluetoothInteractor.disconnect(DisconnectDeviceListener(this@ZallaFenGoForwardReminderInteractor))
                    }
                }
            })
        } else {
            // Only the first chunk is sent on this path; the second-chunk and disconnect steps
            // exist only in the listener above.
            sendMessage(type, message)
        }
    }
}
