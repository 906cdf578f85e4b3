/*
 * Drives the BLE protocol decoders with hand-built frames and records every callback in a
 * Recorder, so each test can check the command id, key and decoded value that come out.
 * BleDecodeRtData turns a real-time frame into an Array.RtData, and a key whose length does not
 * match produces no callback. BleDecodeDataClosure consumes a queue of bytes key by key into
 * BleDecodeData, then reports a finished parse once.
 */
package com.belnolix.devicelib.base.protocol.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.belnolix.devicelib.base.protocol.applayer.AppLayerGroupData;
import com.belnolix.devicelib.base.protocol.entity.Array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BleDecodeRtDataTest {

    /**
     * Stores each onReceiveData call as {cmdId, key, value} in call order and counts
     * onParseFinished calls, so tests can assert both the values and that parsing ended exactly
     * once.
     */
    static class Recorder implements AppLayerGroupData.ParseRecieveDataCallback {
        final List<Object[]> data = new ArrayList<>();
        int finished;

        @Override
        public void onReceiveData(int cmdId, int key, Object value) {
            data.add(new Object[]{cmdId, key, value});
        }

        @Override
        public void onParseFinished() {
            finished++;
        }
    }

    @Test
    public void realTimeTotalsAreDecodedBigEndian() {
        BleDecodeRtData decoder = new BleDecodeRtData();
        Recorder recorder = new Recorder();
        decoder.callback = recorder;
        // key 1, two header bytes, then steps 0x010203, distance 100, calories 123.4 in tenths
        int[] buffer = {1, 0, 9, 0x01, 0x02, 0x03, 0, 0, 100, 0, 0x04, 0xD2};

        // The steps bytes 0x01, 0x02, 0x03 read big-endian give 0x010203 = 65536 + 512 + 3 =
        // 66051, the value asserted below.
        decoder.parseRealTimeData(6, 0, 9, buffer);

        assertEquals(1, recorder.data.size());
        assertEquals(6, recorder.data.get(0)[0]);
        assertEquals(1, recorder.data.get(0)[1]);
        Array.RtData rtData = (Array.RtData) recorder.data.get(0)[2];
        assertEquals(66051, rtData.totalSteps);
        assertEquals(100f, rtData.totalDistance, 0f);
        assertEquals(123f, rtData.totalCalorie, 0f);
    }

    @Test
    public void aKeyWithTheWrongLengthIsIgnored() {
        BleDecodeRtData decoder = new BleDecodeRtData();
        Recorder recorder = new Recorder();
        decoder.callback = recorder;

        // Here the third argument and the third buffer byte are 4 instead of the 9 used for the
        // same key in the first test, and key 1 yields no callback at all.
        decoder.parseRealTimeData(6, 0, 4, new int[]{1, 0, 4, 0, 0, 1, 20, 0, 0, 0, 0, 0});

        assertTrue(recorder.data.isEmpty());
    }

    @Test
    public void queuedBytesAreParsedKeyByKeyThenFinished() {
        BleDecodeData decoder = new BleDecodeData();
        Recorder recorder = new Recorder();
        decoder.callback = recorder;
        // cmd 3, version 0, key 1 with 2 bytes, key 2 with 1 byte (0xFF arrives as a signed byte)
        ArrayList<Byte> queued = new ArrayList<>(Arrays.asList(
                (byte) 3, (byte) 0, (byte) 1, (byte) 0, (byte) 2, (byte) 0x12, (byte) 0x34,
                (byte) 2, (byte) 0, (byte) 1, (byte) 0xFF));

        // run drains the whole queue, which is why queued is asserted empty afterwards; the byte
        // 0xFF comes back as 255, so signed bytes are widened to unsigned ints.
        new BleDecodeDataClosure(decoder, queued, 0).run();

        assertTrue(queued.isEmpty());
        assertEquals(2, recorder.data.size());
        assertEquals(3, recorder.data.get(0)[0]);
        assertEquals(1, recorder.data.get(0)[1]);
        assertTrue(Arrays.equals(new int[]{0x12, 0x34}, (int[]) recorder.data.get(0)[2]));
        assertEquals(2, recorder.data.get(1)[1]);
        assertTrue(Arrays.equals(new int[]{255}, (int[]) recorder.data.get(1)[2]));
        assertEquals(1, recorder.finished);
        // After the run the decoder still holds the same callback it was given.
        assertSame(recorder, decoder.callback);
    }
}
