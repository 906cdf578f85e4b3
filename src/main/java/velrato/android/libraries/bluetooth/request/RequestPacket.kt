/*
 * Builds 16-byte request packets, with the code in the first byte, optional parameters after it
 * and a checksum in the last byte.
 */
package velrato.android.libraries.bluetooth.request

abstract class RequestPacket {

    companion object {

        private const val CODE_PACKET_SIZE = 16

        fun buildPacket(expectedCode: Byte, vararg params: Byte): ByteArray {
            val packet = ByteArray(CODE_PACKET_SIZE)

            packet[0] = expectedCode
            setChecksum(packet)

            packet[0] = expectedCode
            // Fill optional parameters. The size of these depends on the request type
            params.copyInto(packet, 1, 0, params.size)

            // The checksum is recomputed here so that it covers the parameters, which must fit in
            // bytes 1 to 14.
            setChecksum(packet)

            return packet
        }

        fun setChecksum(packet: ByteArray) {
            var checksumValue = 0

            for (i in 0 until CODE_PACKET_SIZE - 1) {
                checksumValue += packet[i]
            }

            // Stores the low byte of the signed sum of bytes 0 to 14, so a sum of 300 stores 44.
            packet[15] = (checksumValue and 0xFF).toByte()
        }

        /**
         * Packs 0 to 99 as two decimal digits: 42 gives (4 shl 4) + 2 = 0x42.
         */
        @JvmStatic
        fun toBcd(value: Int): Byte = ((((value / 10.0).toInt()) shl 4) + value % 10 and 0xFF).toByte() //BCD
    }
}
