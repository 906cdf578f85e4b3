package velrato.android.networking.factory.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import velrato.android.networking.api.auth.ICertificateTransparencyProvider
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Certificate transparency, checked on each connection (a network interceptor): the server's
 * certificate must carry signed certificate timestamps (SCTs) of at least [MIN_SCTS] public logs,
 * embedded as the X.509 extension that RFC 6962 defines; a certificate without them is refused
 * before the request is sent. Plain HTTP connections carry no certificate and are not checked, nor
 * are the test and acceptance environments, which the provider names.
 */
class CertificateTransparencyInterceptor(
    private val certificateTransparencyProvider: ICertificateTransparencyProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val handshake = chain.connection()?.handshake()
        if (handshake != null && request.isHttps &&
            !certificateTransparencyProvider.useTest() && !certificateTransparencyProvider.useAcceptance()
        ) {
            val leaf = handshake.peerCertificates.firstOrNull() as? X509Certificate
                ?: throw SSLPeerUnverifiedException("Certificate transparency failed for ${request.url.host}: no certificate")
            val count = countEmbeddedScts(leaf)
            if (count < MIN_SCTS) {
                throw SSLPeerUnverifiedException(
                    "Certificate transparency failed for ${request.url.host}: $count of $MIN_SCTS signed certificate timestamps"
                )
            }
        }
        return chain.proceed(request)
    }

    companion object {
        /** The embedded SCT list extension of RFC 6962, section 3.3. */
        const val SCT_LIST_OID = "1.3.6.1.4.1.11129.2.4.2"

        const val MIN_SCTS = 2

        /**
         * The number of version 1 SCTs in the certificate's embedded SCT list; 0 when it has none
         * or the list can't be read.
         */
        @JvmStatic
        fun countEmbeddedScts(certificate: X509Certificate): Int {
            val extension = certificate.getExtensionValue(SCT_LIST_OID) ?: return 0
            // getExtensionValue gives a DER OCTET STRING that wraps another OCTET STRING holding the
            // TLS-encoded SignedCertificateTimestampList.
            val list = unwrapOctetString(unwrapOctetString(extension) ?: return 0) ?: return 0
            if (list.size < 2) return 0
            val listLength = readUint16(list, 0)
            if (listLength != list.size - 2) return 0
            var offset = 2
            var count = 0
            while (offset + 2 <= list.size) {
                val sctLength = readUint16(list, offset)
                offset += 2
                if (sctLength == 0 || offset + sctLength > list.size) return count
                // Byte 0 of an SCT is its version; v1 is 0.
                if (list[offset].toInt() == 0) count++
                offset += sctLength
            }
            return count
        }

        private fun readUint16(bytes: ByteArray, offset: Int): Int =
            ((bytes[offset].toInt() and 0xff) shl 8) or (bytes[offset + 1].toInt() and 0xff)

        /** The content of a DER OCTET STRING (tag 4), or null when [der] is not one. */
        private fun unwrapOctetString(der: ByteArray): ByteArray? {
            if (der.size < 2 || der[0].toInt() != 0x04) return null
            var offset = 1
            var length = der[offset].toInt() and 0xff
            offset++
            if (length and 0x80 != 0) {
                val lengthBytes = length and 0x7f
                if (lengthBytes == 0 || lengthBytes > 4 || offset + lengthBytes > der.size) return null
                length = 0
                repeat(lengthBytes) {
                    length = (length shl 8) or (der[offset].toInt() and 0xff)
                    offset++
                }
            }
            if (length < 0 || offset + length > der.size) return null
            return der.copyOfRange(offset, offset + length)
        }
    }
}
