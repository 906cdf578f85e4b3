/*
 * Checks two DataPacketDecoder helpers on hand-built bytes: decodeBcd reads each nibble of a byte
 * as one decimal digit, and readInt24 reads three bytes as a big-endian number starting at the
 * given index.
 */
package velrato.android.features.devices.domain.model.jstyle.common.response.decoder

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataPacketDecoderTest {

    @Test
    fun trackerDatesAreBinaryCodedDecimals() {
        // 0x24 is the year 24 of the tracker's day header, not 36
        assertEquals(24, DataPacketDecoder.decodeBcd(0x24.toByte()))
        assertEquals(12, DataPacketDecoder.decodeBcd(0x12.toByte()))
    }

    @Test
    fun stepCountsAreThreeBytesBigEndian() {
        val packet = byteArrayOf(7, 0, 0x01, 0x86.toByte(), 0xA0.toByte())
        // Index 2 skips the first two bytes; 0x01 0x86 0xA0 read big-endian is 100000.
        assertEquals(100_000, DataPacketDecoder.readInt24(2, packet))
    }
}
