package com.belnolix.devicelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belnolix.devicelib.base.protocol.applayer.AppLayerGroupData;
import com.belnolix.devicelib.base.protocol.entity.Array;
import com.belnolix.devicelib.base.protocol.entity.DeviceSupportEntity;
import com.belnolix.devicelib.base.protocol.protocol.BleDecodeRtData;
import com.belnolix.devicelib.tracker.protocol.TrackerProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The device kinds' decoding paths that the controller and base decoder tests don't take: what a
 * band or arm band sends, decoded to what the library hands on (no app code calls the library, so
 * the decoders are driven as the controller would drive them).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDecodersTest {

    static class Recorder implements AppLayerGroupData.ParseRecieveDataCallback {
        final List<Object[]> data = new ArrayList<>();

        @Override
        public void onReceiveData(int cmdId, int key, Object value) {
            data.add(new Object[]{cmdId, key, value});
        }

        @Override
        public void onParseFinished() {
        }
    }

    private static long logLines(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    @Test
    public void aTrackersFindPhoneCommandReachesTheListenerWithItsArgument() {
        BleDecodeRtData decoder = new BleDecodeRtData();
        Recorder recorder = new Recorder();
        decoder.callback = recorder;

        // control command 2 (device to app), key 1 "find the phone", one byte: op 1
        decoder.dispatchControlCommand(2, 0, 1, new int[]{1, 0, 1, 1});

        assertEquals(1, recorder.data.size());
        assertEquals(2, recorder.data.get(0)[0]);
        assertEquals(1, recorder.data.get(0)[1]);
        assertEquals(1, recorder.data.get(0)[2]);
    }

    @Test
    public void anArmBandsStepFrequencyIsDecodedFromStepsAndRate() {
        BleDecodeRtData decoder = new BleDecodeRtData();
        Recorder recorder = new Recorder();
        decoder.callback = recorder;

        // key 2, four bytes: 300 steps (0x00012C) and 120 steps a minute
        decoder.parseRealTimeData(6, 0, 4, new int[]{2, 0, 4, 0x00, 0x01, 0x2C, 120});

        assertEquals(2, recorder.data.get(0)[1]);
        Array.RtStepFrequencyData data = (Array.RtStepFrequencyData) recorder.data.get(0)[2];
        assertSame(decoder.stepFrequencyData, data);
        assertEquals(300, data.currentTotalSteps);
        assertEquals(120, data.stepFrequency);
    }

    @Test
    public void aTrackerHoldsRemindersUntilItReportsWhatItSupports() {
        TrackerProtocol protocol = new TrackerProtocol();

        // drinking/sitting reminders (command 1, key 3) before the band said what it supports
        protocol.sendData(1, 3, null);
        assertEquals(1, logLines("TrackerProtocol", "设备通信未准备就绪"));

        DeviceSupportEntity support = new DeviceSupportEntity();
        support.remind = new DeviceSupportEntity.RemindSupport();
        protocol.onProtocolData(3, 1, support);
        assertTrue(protocol.supportReceived);

        // neither reminder supported: refused
        protocol.sendData(1, 3, null);
        assertEquals(1, logLines("TrackerProtocol", "设备不支持喝水提醒和久坐"));
    }
}
