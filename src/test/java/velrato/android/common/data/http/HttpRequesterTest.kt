/*
 * Fetches from a loopback port with no listener and waits up to 20 seconds for the result, idling
 * the main looper. The unreachable host is expected as a success carrying an empty string, not as
 * an error.
 */
package velrato.android.common.data.http

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/** The plain HTTP lookups (the public-address lookup that registering waits on). */
@RunWith(RobolectricTestRunner::class)
class HttpRequesterTest {

    @Test
    fun aHostThatCantBeReachedAnswersAnEmptyResponse() {
        // A loopback port that nothing listens on.
        val port = ServerSocket(0).use { it.localPort }
        var answer: String? = null
        // The error branch stores "error ..." so that a failure shows up in the assertion instead
        // of leaving answer null.
        HttpRequester().fetch("http://127.0.0.1:$port").subscribe({ answer = it }, { answer = "error $it" })
        val deadline = System.currentTimeMillis() + 20_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("", answer)
    }
}
