package velrato.android.common.domain.util

object BitFiddling {

    @JvmStatic
    fun intListToBytes(ints: List<Int>?): ByteArray? {
        // A null list gives null, unlike bytesToInts, which turns null into an empty array.
        if (ints == null) {
            return null
        }
        val intArray = IntArray(ints.size)
        for (i in intArray.indices) {
            intArray[i] = ints[i]
        }
        return intsToBytes(intArray)
    }

    /**
     * Packs each integer into 4 bytes, most significant byte first.
     * @param ints integers to pack
     */
    @JvmStatic
    fun intsToBytes(ints: IntArray?): ByteArray? {
        // Each int takes 4 bytes, so 3 ints need 12; a null array throws here rather than
        // returning null.
        val result = ByteArray(ints!!.size.shl(2))
        for (i in ints.indices) {
            var int = ints[i]
            result[i.shl(2)] = (int ushr 24).toByte()
            result[i.shl(2) + 1] = (int ushr 16).toByte()
            result[i.shl(2) + 2] = (int ushr 8).toByte()
            result[i.shl(2) + 3] = int.toByte()
        }
        return result
    }

    /**
     * Returns the integers represented by each group of 4 bytes (most significant byte first).
     * Trailing bytes that do not form a full group are ignored.
     * @param bytes Input byte array
     */
    @JvmStatic
    fun bytesToInts(bytes: ByteArray?): IntArray {
        if (bytes == null) {
            return IntArray(0)
        }
        // Length is rounded down to whole groups, so 7 bytes give 1 int and 3 or fewer give an
        // empty array.
        val result = IntArray(bytes.size / 4)
        for (i in result.indices) {
            // Masking with 0xFF stops sign extension, so byte -1 adds 255 rather than -1; bytes
            // 0x00 0x00 0x01 0x02 give 258.
            result[i] = ((bytes[i.shl(2)].toInt() and 0xFF) shl 24) +
                    ((bytes[i.shl(2) + 1].toInt() and 0xFF) shl 16) +
                    ((bytes[i.shl(2) + 2].toInt() and 0xFF) shl 8) +
                    ((bytes[i.shl(2) + 3].toInt() and 0xFF))
        }
        return result
    }

}
