/*
 * Feeds raw scale frames to two weight decoders and records what each reports through
 * MeasureCallback. BroadcastOkOkHealthDecoderImpl decodes advertisement bytes built by broadcast()
 * and reports a steady result only once per serial number, with
 * ScaleBroadcastServiceManager.serialNumberMap keyed by the scale's MAC. YolandaWeightDecoderImpl
 * decodes frames of a connected scale, reporting live weights and then one result. The decoders'
 * state field is checked after each sequence.
 */
package com.dravanex.scale.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.dravanex.scale.decoder.ble.YolandaWeightDecoderImpl;
import com.dravanex.scale.decoder.broadcast.BroadcastOkOkHealthDecoderImpl;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastServiceManager;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ScaleDecoderTest {

    /**
     * Keeps only weights and beans in call order; state changes and resistance values are ignored.
     */
    static class Recorder implements MeasureCallback {
        final List<Double> unsteady = new ArrayList<>();
        final List<Double> steady = new ArrayList<>();
        final List<ScaleMeasuredBean> results = new ArrayList<>();

        @Override
        public void onMeasureStateChange(int state) {
        }

        @Override
        public void onGetUnsteadyWeight(double weight) {
            unsteady.add(weight);
        }

        @Override
        public void onGetSteadyWeight(double weight, int resistance) {
            steady.add(weight);
        }

        @Override
        public void onGetMeasuredData(ScaleMeasuredBean bean, BleScale scale) {
            results.add(bean);
        }
    }

    private final UUID uuid = UUID.randomUUID();
    private BleScale scale;
    private BleUser user;
    private Recorder recorder;

    @Before
    public void setUp() {
        scale = new BleScale();
        // The serial-number map is static, so it is cleared here to keep a serial seen in one test
        // from suppressing a result in the next; a random last octet varies the MAC as well.
        scale.mac = "AA:BB:CC:DD:EE:" + (int) (Math.random() * 90 + 10);
        user = new BleUser();
        recorder = new Recorder();
        ScaleBroadcastServiceManager.serialNumberMap.clear();
    }

    /** A 17-byte broadcast: serial at 3, raw weight at 4-5, resistance flag at 6-7, flags at 10. */
    private static byte[] broadcast(int serial, int rawWeight, int flags) {
        // Bytes not set stay zero, so resistance reads as 0 in the results; the length must be 17,
        // since a 16-byte frame is dropped.
        byte[] bytes = new byte[17];
        bytes[3] = (byte) serial;
        bytes[4] = (byte) (rawWeight >> 8);
        bytes[5] = (byte) rawWeight;
        bytes[10] = (byte) flags;
        return bytes;
    }

    @Test
    public void aSteadyBroadcastIsReportedOncePerSerialNumber() {
        BroadcastOkOkHealthDecoderImpl decoder = new BroadcastOkOkHealthDecoderImpl(scale, user, recorder);

        decoder.decode(uuid, broadcast(7, 655, 0x01));
        decoder.decode(uuid, broadcast(7, 655, 0x01));

        // The repeated serial 7 adds neither a steady weight nor a result; raw weight 655 is read
        // as tenths, 655 / 10 = 65.5 kg.
        assertEquals(1, recorder.steady.size());
        assertEquals(65.5, recorder.steady.get(0), 1e-9);
        assertEquals(1, recorder.results.size());
        ScaleMeasuredBean bean = recorder.results.get(0);
        assertEquals(65.5, bean.scaleData.weight, 1e-9);
        assertEquals(scale.mac, bean.scaleData.mac);
        assertEquals(0, bean.scaleData.resistance50);
        assertSame(user, bean.user);
        assertEquals(9, decoder.state);

        // A new serial number is reported again even with the same weight.
        decoder.decode(uuid, broadcast(8, 655, 0x01));
        assertEquals(2, recorder.results.size());
    }

    @Test
    public void unsteadyBroadcastsAreAllReportedAndJinIsHalved() {
        BroadcastOkOkHealthDecoderImpl decoder = new BroadcastOkOkHealthDecoderImpl(scale, user, recorder);

        decoder.decode(uuid, broadcast(1, 655, 0x00));
        // Flag 0x08 marks a jin reading: 1310 / 10 = 131.0 jin, halved to 65.5 kg.
        decoder.decode(uuid, broadcast(1, 1310, 0x08));

        assertEquals(2, recorder.unsteady.size());
        assertEquals(65.5, recorder.unsteady.get(0), 1e-9);
        assertEquals(65.5, recorder.unsteady.get(1), 1e-9);
        assertTrue(recorder.results.isEmpty());
        assertEquals(6, decoder.state);
        // With flag bit 0 clear, no result is reported and no serial number is recorded for this
        // MAC.
        assertNull(ScaleBroadcastServiceManager.serialNumberMap.get(scale.mac));
    }

    @Test
    public void aPoundReadingIsReportedInKilograms() {
        BroadcastOkOkHealthDecoderImpl decoder = new BroadcastOkOkHealthDecoderImpl(scale, user, recorder);

        // display unit lb (bit 4), steady: 144.4 lb
        decoder.decode(uuid, broadcast(3, 1444, 0x11));

        // 144.4 lb times 0.4536 is about 65.5 kg, hence the 0.01 tolerance.
        assertEquals(65.5, recorder.steady.get(0), 0.01);
        assertEquals(65.5, recorder.results.get(0).scaleData.weight, 0.01);
    }

    @Test
    public void aShortBroadcastIsDropped() {
        BroadcastOkOkHealthDecoderImpl decoder = new BroadcastOkOkHealthDecoderImpl(scale, user, recorder);

        // 16 bytes, one short of 17, are dropped without any callback, and state stays at 1.
        decoder.decode(uuid, new byte[16]);

        assertTrue(recorder.unsteady.isEmpty());
        assertEquals(1, decoder.state);
    }

    @Test
    public void aConnectedScaleReportsLiveWeightsThenOneResult() {
        YolandaWeightDecoderImpl decoder = new YolandaWeightDecoderImpl(scale, user, recorder);

        // Bytes 0x02, 0x8F give 655, that is 65.5 kg; a second byte of 0 gives a live weight,
        // while the later frames with 1 give the result.
        decoder.handleData(uuid, new byte[]{0x10, 0, 0, 0x02, (byte) 0x8F});
        assertEquals(5, decoder.state);
        decoder.handleData(uuid, new byte[]{0x10, 1, 0, 0x02, (byte) 0x90});
        // Repeating the final frame gives no second result; its 0x0290 = 656 reads as 65.6 kg.
        decoder.handleData(uuid, new byte[]{0x10, 1, 0, 0x02, (byte) 0x90});

        assertEquals(1, recorder.unsteady.size());
        assertEquals(65.5, recorder.unsteady.get(0), 1e-9);
        assertEquals(1, recorder.results.size());
        assertEquals(65.6, recorder.results.get(0).scaleData.weight, 1e-9);
        assertEquals(9, decoder.state);
    }

    @Test
    public void aCs30cScaleIgnoresTheStoredResultCommand() {
        // Command 0x11 gives no result for model id CS30C but one for CS20A, and the decoder reads
        // the model id from the shared scale object on each frame.
        scale.modelId = "CS30C";
        YolandaWeightDecoderImpl decoder = new YolandaWeightDecoderImpl(scale, user, recorder);

        decoder.handleData(uuid, new byte[]{0x11, 0, 0, 0x02, (byte) 0x8F});
        assertTrue(recorder.results.isEmpty());

        scale.modelId = "CS20A";
        decoder.handleData(uuid, new byte[]{0x11, 0, 0, 0x02, (byte) 0x8F});
        assertEquals(1, recorder.results.size());
    }
}
