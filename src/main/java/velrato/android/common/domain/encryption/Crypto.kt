package velrato.android.common.domain.encryption

import velrato.android.common.VelratoAppBase
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The app's own reversible encryption of short values (the user id that goes to the store as the
 * obfuscated account id, values kept by old app versions): AES with PKCS#5 padding under the
 * SHA-256 of the app's package name, so the same value always gives the same result on one app.
 */
object Crypto {

    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    private fun key() = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest(VelratoAppBase.instance.packageName.toByteArray(Charsets.UTF_8)),
        "AES"
    )

    @JvmStatic
    fun encrypt(bytes: ByteArray): ByteArray =
        Cipher.getInstance(TRANSFORMATION).run {
            init(Cipher.ENCRYPT_MODE, key())
            doFinal(bytes)
        }

    @JvmStatic
    fun decrypt(bytes: ByteArray): ByteArray =
        Cipher.getInstance(TRANSFORMATION).run {
            init(Cipher.DECRYPT_MODE, key())
            doFinal(bytes)
        }

    /** [value] encrypted, as lowercase hexadecimal. */
    @JvmStatic
    fun encrypt(value: String): String = HexUtils.bytesToHex(encrypt(value.toByteArray(Charsets.UTF_8)))
}
