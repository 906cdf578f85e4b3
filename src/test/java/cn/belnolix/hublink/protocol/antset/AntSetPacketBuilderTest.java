/*
 * Checks the wire format of buildAntSetCommand. The frame is wrapped in 0x7E and 0x7F, and its
 * inner bytes unescape to 26 plain bytes. Those bytes carry a fixed header, the MAC, the command
 * fields and a 16-bit sum. plain strips the marks and unescapes, and assertChecksum recomputes the
 * sum, so the test can read each field at a fixed offset.
 */
package cn.belnolix.hublink.protocol.antset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.belnolix.hublink.protocol.common.ProtocolCodec;

import org.junit.Test;

import java.util.Arrays;

/** The ANT set command the ANT session sends a hub: framed, escaped and checksummed as the hub reads it. */
public class AntSetPacketBuilderTest {

    /** The 26 plain bytes of a wire frame: without the 0x7E/0x7F marks, unescaped. */
    private static byte[] plain(byte[] wire) {
        // Checks the start and end marks before unescaping, so a frame missing either one fails
        // here and not at a field offset.
        assertEquals(0x7E, wire[0]);
        assertEquals(0x7F, wire[wire.length - 1]);
        return ProtocolCodec.unescape(Arrays.copyOfRange(wire, 1, wire.length - 1));
    }

    private static void assertChecksum(byte[] frame) {
        int sum = 0;
        // Sums the 24 bytes before the checksum as unsigned values. Masking with 0xFFFF matches
        // the two stored bytes, high byte first.
        for (int i = 0; i < 24; i++) {
            sum += frame[i] & 0xFF;
        }
        assertEquals(sum & 0xFFFF, ((frame[24] & 0xFF) << 8) | (frame[25] & 0xFF));
    }

    @Test
    public void aHubFrameCarriesTheDeviceSequenceMacAndCommand() {
        // The MAC's last byte, 0x7E, equals the start mark. The assertion on bytes 13 to 18
        // therefore checks that this value comes back intact after the escaping and unescaping.
        byte[] wire = AntSetPacketBuilder.buildAntSetCommand(1, 2, 12345, 0xAB, 1, "11:22:33:44:55:7E",
                new byte[]{1}, new byte[]{0, 7});

        byte[] frame = plain(wire);
        assertEquals(26, frame.length);
        // Byte 0 is 0xAB, bytes 1 to 4 hold 12345 big-endian (0x00003039), and byte 9 holds the
        // plain frame length of 26.
        assertArrayEquals(new byte[]{(byte) 0xAB, 0, 0, 0x30, 0x39, 0, 7, 1, 0, 26}, Arrays.copyOfRange(frame, 0, 10));
        assertArrayEquals(new byte[]{0x11, 0x22, 0x33, 0x44, 0x55, 0x7E}, Arrays.copyOfRange(frame, 13, 19));
        // Five field bytes fill offsets 19 to 23, leaving 24 and 25 for the checksum.
        assertArrayEquals(new byte[]{1, 2, 0, 1, 1}, Arrays.copyOfRange(frame, 19, 24));
        assertChecksum(frame);
        // 65536 is one past the largest unsigned 16-bit value, so the range check rejects it.
        assertFalse(AntSetPacketBuilder.isUint16(65536));
    }
}
