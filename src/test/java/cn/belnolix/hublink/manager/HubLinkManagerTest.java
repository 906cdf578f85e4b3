/*
 * Exercises the hub link manager and its protocol helpers under Robolectric. Hand-built, escaped
 * sensor frames go to notifyByteArray, the main looper is drained, and a Recorder listener
 * collects what the manager dispatches. Frames are assembled from a 20-byte header, a 3-byte
 * command block, one 15-byte heart-rate record and a 2-byte sum, so tests can vary the heart rate,
 * the ack byte or the checksum. Other tests fill BleDeviceRegistry's static hub and device maps
 * directly and clear them in finally, because those maps outlive each test. One test checks the
 * ack reply a heart-rate packet builds.
 */
package cn.belnolix.hublink.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.belnolix.hublink.manager.entity.AccessType;
import cn.belnolix.hublink.manager.entity.DataSourceType;
import cn.belnolix.hublink.manager.impl.HubListener;
import cn.belnolix.hublink.protocol.bleset.BleDevice;
import cn.belnolix.hublink.protocol.bleset.BleDeviceRegistry;
import cn.belnolix.hublink.protocol.bleset.Hub;
import cn.belnolix.hublink.protocol.common.ProtocolCodec;
import cn.belnolix.hublink.protocol.packet.HeartRatePacket902;
import cn.belnolix.hublink.protocol.result.*;
import cn.belnolix.hublink.protocol.result.fist.RealTimeFistInfo;
import cn.belnolix.hublink.transport.net.TransportType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HubLinkManagerTest {

    /**
     * Keeps each typed result in arrival order and each error separately. Access, finish and raw
     * send or receive callbacks are ignored, so tests only see decoded results and errors.
     */
    static class Recorder implements HubListener {
        final List<Object> results = new ArrayList<>();
        final List<Exception> errors = new ArrayList<>();

        @Override public void onHeartBeat(HeartBeatResult902 result) { results.add(result); }
        @Override public void onThirdAnt(ThirdAntResult902 result) { results.add(result); }
        @Override public void onCadence(CadenceResult902 result) { results.add(result); }
        @Override public void onHeartRate(HeartRateResult902 result) { results.add(result); }
        @Override public void onWifiSet(WifiSetResult902 result) { results.add(result); }
        @Override public void onBleConnected(BleConnectedResult902 result) { results.add(result); }
        @Override public void onAntSetOver(AntSetOverResult902 result) { results.add(result); }
        @Override public void onSkip(SkipResult902 result) { results.add(result); }
        @Override public void onSpeed(SpeedResult902 result) { results.add(result); }
        @Override public void onRealTimeFist(RealTimeFistInfo info) { results.add(info); }
        @Override public void onBleBroadcast(BleBroadcastResult902 result) { results.add(result); }
        @Override public void onWifiSetResult(WifiSetResultResult902 result) { results.add(result); }
        @Override public void onBleData(BleDataResult902 result) { results.add(result); }
        @Override public void onBleSetResult(BleSetResultResult902 result) { results.add(result); }
        @Override public void onBike(BikeResult902 result) { results.add(result); }
        @Override public void onFec(FecResult902 result) { results.add(result); }
        @Override public void onAntSet(AntSetResult902 result) { results.add(result); }
        @Override public void onHubWorkReport(HubWorkReportResult902 result) { results.add(result); }
        @Override public void onAccessResult(AccessType type, boolean success, Exception e) { }
        @Override public void onError(Exception e) { errors.add(e); }
        @Override public void onFinished() { }
        @Override public void onDataReceived(boolean success, Exception error, byte[] content) { }
        @Override public void onDataSent(boolean success, byte[] content) { }
    }

    /** The 20-byte frame header: magic 0xAB (no XOR), hub id 7, serial 0x0102, version 1, ack. */
    private static byte[] header(int totalLength, int ack) {
        // Bytes left unset stay 0, among them 1 to 3 and 10 to 11. The MAC bytes 13 to 18 are
        // stored from 0x66 down to 0x11, which the first test expects back as 11:22:33:44:55:66.
        byte[] h = new byte[20];
        h[0] = (byte) 0xAB;
        h[4] = 7;
        h[5] = 1;
        h[6] = 2;
        h[7] = 1;
        // The total length is big-endian over bytes 8 and 9; for the 40-byte heart-rate frame that
        // gives 0x00 then 0x28.
        h[8] = (byte) (totalLength >> 8);
        h[9] = (byte) totalLength;
        h[12] = (byte) ack;
        h[13] = 0x66; h[14] = 0x55; h[15] = 0x44; h[16] = 0x33; h[17] = 0x22; h[18] = 0x11;
        h[19] = 1;
        return h;
    }

    /** A sensor frame (command 1) holding one 15-byte heart-rate record, escaped for the wire. */
    private static byte[] heartRateFrame(int heartRate) {
        return heartRateFrame(heartRate, 0);
    }

    private static byte[] heartRateFrame(int heartRate, int ack) {
        // 40 bytes in all: a 20-byte header, 3 command bytes, a 15-byte record and 2 checksum
        // bytes.
        int total = 20 + 3 + 15 + 2;
        byte[] frame = new byte[total];
        System.arraycopy(header(total, ack), 0, frame, 0, 20);
        // Command 1, then a two-byte big-endian length of 15 for the record that starts at offset
        // 23.
        frame[20] = 1;
        frame[21] = 0;
        frame[22] = 15;
        frame[23] = 120;              // heart-rate record
        frame[25] = 0;
        frame[26] = 0;
        frame[27] = 0x30;             // device id 0x00003039 = 12345
        frame[28] = 0x39;
        frame[36] = (byte) heartRate; // record byte 13
        frame[37] = -60;              // rssi
        // The checksum is the unsigned sum of every byte before it, stored high byte first in the
        // last two bytes. The byte casts drop anything past 16 bits, so only sum & 0xFFFF is kept.
        int sum = 0;
        for (int i = 0; i < total - 2; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[total - 2] = (byte) (sum >> 8);
        frame[total - 1] = (byte) sum;
        // Escaping comes after the checksum, so the sum covers the plain bytes and not the escaped
        // ones.
        return ProtocolCodec.escape(frame);
    }

    @Test
    public void aHeartRateFrameFromTheHubReachesTheListener() {
        HubLinkManager manager = new HubLinkManager();
        Recorder recorder = new Recorder();
        // Registers the recorder straight on the listeners collection; this test calls no init, so
        // config keeps whatever the constructor set.
        manager.listeners.add(recorder);

        manager.notifyByteArray(TransportType.UDP, true, null, null, null, null, heartRateFrame(142));
        // Idling the main looper runs any work notifyByteArray queued there, before the assertions
        // read the recorder.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, recorder.results.size());
        HeartRateResult902 result = (HeartRateResult902) recorder.results.get(0);
        // Each value traces back to the frame: the heart rate from offset 36, the device id from
        // offsets 27 and 28, the hub id from header byte 4 and the MAC from header bytes 13 to 18
        // read in reverse.
        assertEquals(142, result.heartRate.intValue());
        assertEquals(12345L, result.getDeviceId().longValue());
        assertEquals(7, result.getHubId());
        assertEquals("11:22:33:44:55:66", result.hubMac);
    }

    @Test
    public void withNoHubOnUsbTheLinkAsTheAntSessionOpensItSendsNoAck() {
        // AntSessionService's start: the serial port (an FTDI hub on USB), with the app context
        HubLinkManager manager = new HubLinkManager();
        Recorder recorder = new Recorder();
        manager.listeners.add(recorder);
        // The data source is set before init, so init runs with SerialPort selected.
        manager.config.dataSourceType = DataSourceType.SerialPort;
        manager.init(RuntimeEnvironment.getApplication());
        // Logging is still off after init with this configuration.
        assertFalse(manager.logEnabled);

        // This frame sets header byte 12 (ack) to 1, which the last test shows makes a packet
        // build a reply.
        manager.notifyByteArray(TransportType.UDP, true, null, null, null, null, heartRateFrame(96, 1));
        shadowOf(Looper.getMainLooper()).idle();

        // The heart rate is delivered even though answering the frame fails. The failure surfaces
        // as exactly one error whose message contains "is invalid".
        assertEquals(96, ((HeartRateResult902) recorder.results.get(0)).heartRate.intValue());
        assertEquals(1, recorder.errors.size());
        assertTrue(recorder.errors.get(0).getMessage(), recorder.errors.get(0).getMessage().contains("is invalid"));
    }

    @Test
    public void aFrameAfterTheTailOfAnEarlierFrameIsReadBeforeTheNextFrameStarts() {
        // the serial read began inside a frame: its tail, then a whole frame, then the next one's start
        HubLinkManager manager = new HubLinkManager();
        Recorder recorder = new Recorder();
        manager.listeners.add(recorder);
        byte[] earlier = heartRateFrame(120);
        byte[] frame = heartRateFrame(142);
        // chunk is the last 3 bytes of an earlier frame followed by a whole frame. The second call
        // then delivers only the first 10 bytes of a third frame.
        byte[] chunk = new byte[3 + frame.length];
        System.arraycopy(earlier, earlier.length - 3, chunk, 0, 3);
        System.arraycopy(frame, 0, chunk, 3, frame.length);

        manager.notifyByteArray(TransportType.UDP, true, null, null, null, null, chunk);
        manager.notifyByteArray(TransportType.UDP, true, null, null, null, null, Arrays.copyOf(heartRateFrame(150), 10));
        shadowOf(Looper.getMainLooper()).idle();

        // Only the whole frame is decoded: the leading tail yields nothing and the 10-byte start
        // is not yet a frame, so 120 and 150 never appear.
        assertEquals(1, recorder.results.size());
        assertEquals(142, ((HeartRateResult902) recorder.results.get(0)).heartRate.intValue());
    }

    @Test
    public void aFrameWithABadChecksumIsDropped() {
        HubLinkManager manager = new HubLinkManager();
        Recorder recorder = new Recorder();
        manager.listeners.add(recorder);
        byte[] frame = heartRateFrame(142);
        // Flips one bit near the end of the escaped frame. The test expects the frame to be
        // dropped, with nothing delivered.
        frame[frame.length - 2] ^= 0x01;

        manager.notifyByteArray(TransportType.UDP, true, null, null, null, null, frame);
        shadowOf(Looper.getMainLooper()).idle();

        // Only results are checked; whether the drop reports an error is not asserted either way.
        assertTrue(recorder.results.isEmpty());
    }

    @Test
    public void theDevicesRegisteredUnderAHubAreFoundByItsId() {
        // hubs are keyed "<index>h<hub id>", their devices "<hub index>d<device id>"
        BleDevice device = new BleDevice();
        // The device key's prefix 1 matches the index in hub key 1h7, so a lookup by hub id 7
        // reaches the device through that index.
        BleDeviceRegistry.hubs.put("1h7", new Hub());
        BleDeviceRegistry.devices.put("1d12345", device);
        try {
            assertEquals(Collections.singletonList(device), BleDeviceRegistry.getDevicesByHub("7"));
        } finally {
            // The registry maps are static and shared across tests, so they are cleared even when
            // an assertion fails.
            BleDeviceRegistry.hubs.clear();
            BleDeviceRegistry.devices.clear();
        }
    }

    @Test
    public void theDevicesOfAnotherHubAreNotFoundUnderAHub() {
        BleDevice device = new BleDevice();
        BleDevice otherDevice = new BleDevice();
        BleDeviceRegistry.hubs.put("1h7", new Hub());
        // Hub 2 has id 1. A lookup by "1" must therefore match hub ids, not indexes: it finds only
        // 2d100, and not 1d12345, whose hub index is 1.
        BleDeviceRegistry.hubs.put("2h1", new Hub());
        BleDeviceRegistry.devices.put("1d12345", device);
        BleDeviceRegistry.devices.put("2d100", otherDevice);
        try {
            assertEquals(Collections.singletonList(device), BleDeviceRegistry.getDevicesByHub("7"));
            assertEquals(Collections.singletonList(otherDevice), BleDeviceRegistry.getDevicesByHub("1"));
        } finally {
            BleDeviceRegistry.hubs.clear();
            BleDeviceRegistry.devices.clear();
        }
    }

    @Test
    public void aConnectionResultReachesOnlyTheHubAndDeviceWithItsIds() {
        HubLinkManager manager = new HubLinkManager();
        BleDevice otherDevice = new BleDevice();
        // Hub 1h70 and device 1d123456 share leading digits with the result's hub 7 and device
        // 123. Matching by prefix would wrongly connect them, and the first onResult must leave
        // them untouched.
        BleDeviceRegistry.hubs.put("1h70", new Hub());
        BleDeviceRegistry.devices.put("1d123456", otherDevice);
        BleConnectedResult902 result = new BleConnectedResult902(123L, 7, "11:22:33:44:55:66", 1, 0);
        // With connectResult 1, a device matching the result's ids is expected to be marked
        // connected and linked to its hub.
        result.connectResult = 1;
        try {
            manager.onResult(TransportType.UDP, null, null, result);
            assertFalse(otherDevice.connected);
            assertNull(otherDevice.hub);

            Hub hub = new Hub();
            BleDevice device = new BleDevice();
            // Adding the matching hub and device under index 2 lets the same result connect 2d123
            // to hub 2h7, while the near-miss device stays disconnected.
            BleDeviceRegistry.hubs.put("2h7", hub);
            BleDeviceRegistry.devices.put("2d123", device);
            manager.onResult(TransportType.UDP, null, null, result);
            assertTrue(device.connected);
            assertEquals(hub, device.hub);
            assertFalse(otherDevice.connected);
        } finally {
            BleDeviceRegistry.hubs.clear();
            BleDeviceRegistry.devices.clear();
        }
    }

    @Test
    public void aPacketAskingForAnAckBuildsTheReplyFrame() {
        // A 40-byte header buffer with the 20-byte header copied in: ack byte 12 is 1, and the
        // record begins with 120.
        byte[] header = new byte[40];
        System.arraycopy(header(40, 1), 0, header, 0, 20);
        byte[] record = new byte[15];
        record[0] = 120;

        HeartRatePacket902 packet = new HeartRatePacket902(header, record);

        // The reply is 27 bytes: byte 9 holds its length 27, and bytes 23 and 24 carry 1 and 2,
        // the values in header bytes 5 and 6. The last two bytes are the big-endian sum of bytes 0
        // to 24, truncated to 16 bits.
        byte[] reply = packet.callbacks;
        assertEquals(27, reply.length);
        assertEquals(27, reply[9]);
        assertArrayEquals(new byte[]{1, 2}, new byte[]{reply[23], reply[24]});
        int sum = 0;
        for (int i = 0; i < 25; i++) {
            sum += reply[i] & 0xFF;
        }
        assertEquals(sum & 0xFFFF, ((reply[25] & 0xFF) << 8) | (reply[26] & 0xFF));
        // With ack set to 0, the same header builds no reply and callbacks is null.
        header[12] = 0;
        assertNull(new HeartRatePacket902(header, record).callbacks);
    }
}
