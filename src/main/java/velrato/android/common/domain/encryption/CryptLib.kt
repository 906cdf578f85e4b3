package velrato.android.common.domain.encryption

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts what the app hands to the web API or shows in a QR code under a key that both sides
 * derive from a shared number: AES-256 in CBC mode with PKCS#5 padding, the key being the SHA-256
 * of the key text and the IV random; the result is Base64 of the IV followed by the cipher text.
 * Building one fails where the platform lacks the cipher.
 */
class CryptLib {

    private val cipher: Cipher = Cipher.getInstance(TRANSFORMATION)

    private fun secretKey(key: String) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")

    fun encrypt(plainText: String, key: String): String {
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), IvParameterSpec(iv))
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    fun decrypt(cipherText: String, key: String): String {
        val bytes = Base64.decode(cipherText, Base64.NO_WRAP)
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), IvParameterSpec(bytes, 0, IV_LENGTH))
        return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
    }

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val IV_LENGTH = 16
    }
}
