/*
 * Base for packet decoders, with two shared helpers that turn raw tracker bytes into integers: a
 * big-endian 24-bit read and a two-digit BCD read.
 */
package velrato.android.features.devices.domain.model.jstyle.common.response.decoder

abstract class DataPacketDecoder<T> {

    /**
     * Returns null unless a subclass overrides it.
     */
    open fun decode(vararg packet: ByteArray): T? {
        return null
    }

    companion object {

        /**
         * Reads three bytes from offset as one unsigned big-endian value, e.g. 0x01 0x02 0x03
         * gives 66051; offset + 2 must lie inside the array.
         */
        @JvmStatic
        fun readInt24(offset: Int, packet: ByteArray): Int {
            // combine the 3 bytes
            val result = (packet[offset].toInt() and 0xFF shl 16
                    ) + (packet[offset + 1].toInt() and 0xFF shl 8
                    ) + (packet[offset + 2].toInt() and 0xFF)
            return result
        }

        /**
         * Masking keeps negative bytes correct: 0x99 is -103 as a Byte but still gives 9 and 9, so
         * 99.
         */
        @JvmStatic
        fun decodeBcd(byte: Byte): Int {
            // Example: 32 (bcd of [0x32]) => [ 3 , 2 ] => 30 + 2 => 32
            return (byte.toInt() and 0xF0 shr 4) * 10 + (byte.toInt() and 0x0F)
        }
    }
}
