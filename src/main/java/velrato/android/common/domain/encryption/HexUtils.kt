package velrato.android.common.domain.encryption

/**
 * Writes bytes as lowercase hexadecimal, two digits a byte.
 */
object HexUtils {
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
