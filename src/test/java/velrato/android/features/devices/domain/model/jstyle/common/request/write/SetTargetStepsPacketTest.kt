/*
 * Checks the bytes SetTargetStepsPacket builds for a step target. The packet has 16 bytes, starts
 * with the command code followed by the target as three big-endian bytes, and ends with a
 * checksum.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.write

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the app's own application class for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetTargetStepsPacketTest {

    @Test
    fun theTargetGoesOutBigEndianAfterTheCodeAndTheLastByteIsTheChecksum() {
        val bytes = SetTargetStepsPacket(10_000).packet.bytes

        assertEquals(16, bytes.size)
        assertArrayEquals(byteArrayOf(11, 0x00, 0x27, 0x10), bytes.copyOfRange(0, 4))
        // 11 + 0x27 + 0x10 = 66
        assertEquals(66.toByte(), bytes[15])
    }

    @Test
    fun theChecksumKeepsOnlyTheLowByteOfTheSum() {
        // 999999 = 0x0F423F; 11 + 0x0F + 0x42 + 0x3F = 155 (0x9B): a byte that reads negative when signed
        val bytes = SetTargetStepsPacket(999_999).packet.bytes

        // The comparison is done on the byte, so 155 matches as the signed value 0x9B.toByte().
        assertEquals(0x9B.toByte(), bytes[15])
    }
}
