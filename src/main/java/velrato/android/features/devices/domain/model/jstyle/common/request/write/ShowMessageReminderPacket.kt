/*
 * Builds a request under command byte 77 whose 14-byte payload holds a type id in byte 0, the
 * display minutes in byte 1, and up to 12 bytes of UTF-8 text in bytes 2 to 13.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket
import velrato.android.logging.Logger

class ShowMessageReminderPacket(type: MessageReminderType, ordinal: Ordinal, message: String, minutesVisible: Int) : RequestPacket() {

    val packet: Packet
    private var message = ""
    private var minutesVisible = 0

    init {
        this.message = message
        this.minutesVisible = minutesVisible

        if (message.length > 12) {
            this.message = message.substring(0, 12)
        }

        // This is only an upper cap: values above 24 become 24, while negative values pass through
        // unchanged.
        if (minutesVisible > 24) {
            this.minutesVisible = 24
        }

        val packetData = ByteArray(14)
        // packetData[0] (message type)
        if (ordinal == Ordinal.FIRST) {
            packetData[0] = type.firstId
        } else if (ordinal == Ordinal.SECOND) {
            packetData[0] = type.secondId
        }

        // packetData[1] (visibility duration)
        packetData[1] = this.minutesVisible.toByte()

        try {
            // UTF-8 can use more than one byte per char, so 12 chars can exceed 12 bytes.
            // Only whole characters that fit in the 12 text bytes are copied.
            val messageBytes = this.message.toByteArray(Charsets.UTF_8)
            var length = minOf(messageBytes.size, 12)
            // Backs off while the byte at the cut point is a continuation byte (10xxxxxx); for "a"
            // plus six é (13 bytes), index 12 is the last é's second byte, so only 11 bytes are
            // copied.
            while (length in 1 until messageBytes.size && (messageBytes[length].toInt() and 0xC0) == 0x80) length--
            System.arraycopy(messageBytes, 0, packetData, 2, length)
        } catch (unused: Exception) {
            // On failure the text bytes stay zero and the packet is still built.
            Logger.logException(Exception("Unable to forward message : ${this.message}"))
        }

        packet = Packet(buildPacket(77, *packetData.copyOf(14)))
    }

    enum class Ordinal {
        FIRST, SECOND
    }
}
