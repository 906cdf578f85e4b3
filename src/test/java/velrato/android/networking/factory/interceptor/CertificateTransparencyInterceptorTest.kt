/*
 * Drives CertificateTransparencyInterceptor with a hand-built Interceptor.Chain whose connection
 * reports a TLS 1.3 handshake with one chosen leaf certificate, and counts how often the chain
 * proceeds. The two certificates are parsed from base64 DER and differ only in how many embedded
 * SCTs they carry. With a provider outside the test environment, the two-SCT certificate reaches
 * proceed and gets 200. The one-SCT certificate throws SSLPeerUnverifiedException and never
 * proceeds. With the test provider, the one-SCT certificate passes unchecked.
 */
package velrato.android.networking.factory.interceptor

import okhttp3.Call
import okhttp3.CipherSuite
import okhttp3.Connection
import okhttp3.Handshake
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.TlsVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import velrato.android.networking.api.auth.ICertificateTransparencyProvider
import java.net.Socket
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException

/** Certificate transparency as the HTTP client checks it: the server certificate's embedded SCTs. */
class CertificateTransparencyInterceptorTest {

    /** Self-signed, with the RFC 6962 SCT list extension holding two v1 timestamps (keytool -ext). */
    private val twoScts = certificate(
            "MIIBwzCCAWigAwIBAgIJAPhQDkvBdSgHMAoGCCqGSM49BAMCMBcxFTATBgNVBAMTDHNob3AuZXhh" +
            "bXBsZTAeFw0yNjEyMTQxODU2MzNaFw0zNjEyMTExODU2MzNaMBcxFTATBgNVBAMTDHNob3AuZXhh" +
            "bXBsZTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABKeR1FuL2llxYGxdKHKKbwEJ4cCTVAyQGDeZ" +
            "6FcoycblyjGCEBvAv7kLgE3ziy0PnVXdcabm/MkmAty8CFunHSujgZwwgZkweAYKKwYBBAHWeQIE" +
            "AgRqBGgAZgAxAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAQDAAIw" +
            "AAAxAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAQDAAIwADAdBgNV" +
            "HQ4EFgQUBqmBNfYlnpQI7LjzxUjXBR5vACUwCgYIKoZIzj0EAwIDSQAwRgIhAP0OsuaHvzx8sPgz" +
            "db9HvMAOmR88F3TkSx63zEvBN2hlAiEA7KAtWQ5elK7CoaDt+gRxX2qz9rTMwkJEbSgt1cUulgA="
    )

    /** The same, with one timestamp. */
    private val oneSct = certificate(
            "MIIBjDCCATOgAwIBAgIJAPOWep2TTSsUMAoGCCqGSM49BAMCMBcxFTATBgNVBAMTDHNob3AuZXhh" +
            "bXBsZTAeFw0yNjEyMTQxODU2MzZaFw0zNjEyMTExODU2MzZaMBcxFTATBgNVBAMTDHNob3AuZXhh" +
            "bXBsZTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABJn5zT8XzwjWnqLt4CbMT4MAHcEGFr0jak3W" +
            "eZa5+T7hEAN4fp3jWdHRrA0pGsUBlYEOMZB4ejXXsTdfWosK0YmjaDBmMEUGCisGAQQB1nkCBAIE" +
            "NwQ1ADMAMQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAEAwACMAAw" +
            "HQYDVR0OBBYEFKM2N/92WzSaMJy4MfAnJ0mNa5FhMAoGCCqGSM49BAMCA0cAMEQCIEx7zwUrS9RD" +
            "rNxs/4pOvwsqzyAx7LBypwxgTFrWtpx1AiAVh22nn6Hf8AFqh9JhvPGi60xSkKkGqhVScwY75WBM" +
            "6A=="
    )

    /**
     * Decodes the base64 text and parses it as X.509; a malformed string throws while the field is
     * initialised, which fails every test in the class.
     */
    private fun certificate(base64: String) = CertificateFactory.getInstance("X.509")
        .generateCertificate(Base64.getDecoder().decode(base64).inputStream()) as X509Certificate

    /**
     * Only useTest varies between the tests; useAcceptance is always false.
     */
    private fun provider(test: Boolean) = object : ICertificateTransparencyProvider {
        override fun useAcceptance() = false
        override fun useTest() = test
    }

    /**
     * JUnit 4 creates a new instance of the class for each test method, so this count starts at
     * zero in every test.
     */
    private var proceeded = 0

    /** The chain of an HTTPS call whose TLS handshake presented [leaf]. */
    private fun chain(leaf: X509Certificate) = object : Interceptor.Chain {
        // Built once per chain object, so request() always returns the same request.
        val request = Request.Builder().url("https://shop.example/api/v1/user").build()
        // The leaf is the only peer certificate and there are no local certificates; the
        // interceptor finds it through connection().handshake().
        val handshake = Handshake.get(TlsVersion.TLS_1_3, CipherSuite.TLS_AES_128_GCM_SHA256, listOf(leaf), emptyList())
        override fun request() = request
        // Answers 200 without any network and counts the call, so the count shows whether the
        // interceptor let the request through.
        override fun proceed(request: Request): Response {
            proceeded++
            return Response.Builder().request(request).protocol(Protocol.HTTP_2).code(200).message("OK").build()
        }
        override fun connection() = object : Connection {
            override fun handshake() = handshake
            override fun protocol() = Protocol.HTTP_2
            // Throwing here means any use of the route or socket by the interceptor fails the test
            // with this exception.
            override fun route(): Route = throw UnsupportedOperationException()
            override fun socket(): Socket = throw UnsupportedOperationException()
        }
        // The timeout getters return 0, and the with* methods return the same chain, so timeout
        // changes have no effect.
        override fun call(): Call = throw UnsupportedOperationException()
        override fun connectTimeoutMillis() = 0
        override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
        override fun readTimeoutMillis() = 0
        override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
        override fun writeTimeoutMillis() = 0
        override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
    }

    @Test
    fun aCertificateWithTwoTimestampsIsLetThroughAndOneWithOneIsRefused() {
        val interceptor = CertificateTransparencyInterceptor(provider(test = false))

        // The accepted certificate reaches proceed, which makes the count 1.
        assertEquals(200, interceptor.intercept(chain(twoScts)).code)
        // The refused certificate throws before proceed is called, so the count stays at 1 in the
        // check below.
        assertThrows(SSLPeerUnverifiedException::class.java) { interceptor.intercept(chain(oneSct)) }
        assertEquals(1, proceeded)
    }

    @Test
    fun theTestEnvironmentIsNotChecked() {
        // No exception is expected even though the certificate carries one SCT; a throw would fail
        // this test.
        CertificateTransparencyInterceptor(provider(test = true)).intercept(chain(oneSct))

        // The call reached proceed, so the check was skipped.
        assertEquals(1, proceeded)
    }
}
