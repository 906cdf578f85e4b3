/*
 * Runs YolandaMetalDecoderImpl against a ScaleBleServiceManager whose GATT connection is simulated
 * by Robolectric, so the acknowledgement commands the decoder sends can be read back from the
 * shadow GATT. connectedManager builds that connection and installs a callback collecting live
 * weights and results. One test follows a measurement from the first frame through the
 * acknowledgements to a single result. The other checks that a light reading never becomes steady
 * and that writes fail once disconnected.
 */
package com.dravanex.scale.decoder.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;

import com.dravanex.scale.decoder.MeasureCallback;
import com.dravanex.scale.measure.ble.ScaleBleServiceManager;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.utils.ConvertUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A connected Yolanda metal scale: its frames are answered over GATT and decoded into one result. */
@RunWith(RobolectricTestRunner.class)
public class YolandaMetalDecoderImplTest {
    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ffe3-0000-1000-8000-00805f9b34fb");

    private final List<Double> unsteady = new ArrayList<>();
    private final List<ScaleMeasuredBean> results = new ArrayList<>();

    private ScaleBleServiceManager connectedManager() {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothManager bluetooth = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        ScaleBleServiceManager manager = new ScaleBleServiceManager(context);
        // Frames reach the decoder through handleData calls, so the GATT callback here can stay
        // empty.
        manager.gatt = bluetooth.getAdapter().getRemoteDevice("00:11:22:33:44:66")
                .connectGatt(context, false, new BluetoothGattCallback() { });
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        ShadowBluetoothGatt shadow = shadowOf(manager.gatt);
        shadow.addDiscoverableService(service);
        shadow.notifyConnection("00:11:22:33:44:66");
        manager.gatt.discoverServices();
        // The service holding the write characteristic is offered for discovery, and idling the
        // main looper lets the simulated connection and discovery finish before the test writes
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
        manager.measureCallback = new MeasureCallback() {
            @Override public void onMeasureStateChange(int state) { }
            @Override public void onGetUnsteadyWeight(double weight) { unsteady.add(weight); }
            @Override public void onGetSteadyWeight(double weight, int resistance) { }
            @Override public void onGetMeasuredData(ScaleMeasuredBean bean, BleScale scale) { results.add(bean); }
        };
        return manager;
    }

    @Test
    public void aMeasurementIsAcknowledgedAndReportedOnce() {
        ScaleBleServiceManager manager = connectedManager();
        BleScale scale = new BleScale();
        scale.mac = "00:11:22:33:44:66";
        YolandaMetalDecoderImpl decoder = new YolandaMetalDecoderImpl(scale, new BleUser(), manager);

        decoder.handleData(WRITE, new byte[]{18, 5, 7, 0, 0});
        // Advancing the looper 300 ms lets the decoder's posted work run; the written bytes then
        // match buildCommand(0x13, 7, 1), whose 7 is the frame's third byte.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(5, decoder.state);
        assertArrayEquals(ConvertUtils.buildCommand(0x13, 7, 1), shadowOf(manager.gatt).getLatestWrittenBytes());

        decoder.handleData(WRITE, new byte[]{16, 10, 0, 0x02, (byte) 0x8F, 0, 0, 0, 0, 0});
        // This frame carries 0x0290 = 656, i.e. 65.6 kg, and resistances 0x01F4 = 500 and 0x05DC =
        // 1500; the previous frame's 0x028F = 655 gives the 65.5 live weight.
        byte[] last = {16, 10, 0, 0x02, (byte) 0x90, 1, 0x01, (byte) 0xF4, 0x05, (byte) 0xDC};
        decoder.handleData(WRITE, last);
        // Sending the last frame twice still yields one result, and the latest write becomes
        // buildCommand(0x1f, 7, 0x10).
        decoder.handleData(WRITE, last);

        assertEquals(65.5, unsteady.get(0), 1e-9);
        assertArrayEquals(ConvertUtils.buildCommand(0x1f, 7, 0x10), shadowOf(manager.gatt).getLatestWrittenBytes());
        assertEquals(1, results.size());
        assertEquals(65.6, results.get(0).scaleData.weight, 1e-9);
        assertEquals(500, results.get(0).scaleData.getResistance50());
        assertEquals(1500, results.get(0).scaleData.getResistance500());
        assertEquals(scale.mac, results.get(0).scaleData.mac);
        assertEquals(9, decoder.state);
    }

    @Test
    public void aLightScaleIsNeverReportedSteadyAndCommandsNeedAConnection() {
        ScaleBleServiceManager manager = connectedManager();
        YolandaMetalDecoderImpl decoder = new YolandaMetalDecoderImpl(new BleScale(), new BleUser(), manager);
        // Starting at state 6, a frame with raw weight 40, that is 4.0 kg, leaves the state
        // unchanged even after two seconds of looper time.
        decoder.state = 6;

        decoder.handleData(WRITE, new byte[]{16, 10, 0, 0, 40, 0, 0, 0, 0, 0});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(6, decoder.state);

        // Once disconnected, writeCommand reports failure by returning false instead of writing.
        manager.disconnect();
        assertTrue(!manager.writeCommand(WRITE, new byte[]{1}));
    }
}
