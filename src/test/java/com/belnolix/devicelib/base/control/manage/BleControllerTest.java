/*
 * Drives a heart-rate monitor controller and a BLE scanner through Robolectric's Bluetooth
 * shadows. The controller is registered as the GATT callback of a connection to an address it
 * holds no device for. Each event that reaches its device lookup is counted as one fixed log line
 * under the BleController tag. The scanner tests either register it as the LE scan callback or let
 * it hear a state broadcast, then idle the main looper so any work it posted runs before the
 * asserts.
 */
package com.belnolix.devicelib.base.control.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.belnolix.devicelib.base.control.entity.BluetoothBean;
import com.belnolix.devicelib.base.control.interfaces.CheckSystemBleCallback;
import com.belnolix.devicelib.heartrate.control.HeartRateMonitorController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A device class's controller as the GATT callback of a connection made through Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class BleControllerTest {
    /**
     * The Bluetooth SIG Heart Rate Measurement characteristic, short UUID 0x2A37 in the standard
     * base UUID.
     */
    private static final UUID HEART_RATE_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");

    /**
     * Takes the adapter from BluetoothManager on the application context, which Robolectric
     * shadows, so tests can switch it on and off.
     */
    private static BluetoothAdapter adapter() {
        Context context = RuntimeEnvironment.getApplication();
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /**
     * Counts BleController lines in Robolectric's captured log that contain the not-found message.
     * Each event whose lookup misses adds one.
     */
    private static long notFoundLines() {
        return ShadowLog.getLogsForTag("BleController").stream().filter(l -> l.msg.contains("设备不存在")).count();
    }

    @Test
    public void aNotificationOfADeviceTheControllerDoesNotHoldIsDropped() {
        HeartRateMonitorController controller = new HeartRateMonitorController();
        BluetoothDevice device = adapter().getRemoteDevice("00:11:22:33:44:66");
        BluetoothGatt gatt = device.connectGatt(RuntimeEnvironment.getApplication(), false, controller);

        // The connection report is the first event: the controller looks the device up, misses,
        // and logs once.
        shadowOf(gatt).notifyConnection(device.getAddress());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notFoundLines());

        // a heart rate measurement: flags 0 (8-bit value), 72 bpm
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(HEART_RATE_MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        measurement.setValue(new byte[]{0x00, 72});
        // Goes through the callback registered on the gatt, which is the controller itself. A
        // second miss brings the count to 2.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement);
        assertEquals(2, notFoundLines());

        // a failed read never reaches the data path
        controller.onCharacteristicRead(gatt, measurement, BluetoothGatt.GATT_FAILURE);
        // After GATT_FAILURE the count stays at 2, because the read is not passed on. The same
        // read with GATT_SUCCESS reaches the lookup and makes it 3.
        assertEquals(2, notFoundLines());
        controller.onCharacteristicRead(gatt, measurement, BluetoothGatt.GATT_SUCCESS);
        assertEquals(3, notFoundLines());
    }

    @Test
    public void theAdapterCheckFollowsThePhonesBluetooth() {
        HeartRateMonitorController controller = new HeartRateMonitorController();
        shadowOf(adapter()).setEnabled(true);
        // With Bluetooth on and the first argument true, the result is true. With Bluetooth off,
        // false returns false while true throws IllegalStateException, so that argument chooses
        // between a quiet false and an exception.
        assertTrue(controller.checkAdapterEnabled(true, false));

        shadowOf(adapter()).setEnabled(false);
        assertFalse(controller.checkAdapterEnabled(false, false));
        assertThrows(IllegalStateException.class, () -> controller.checkAdapterEnabled(true, false));
    }

    @Test
    public void aScanResultReachesTheScanCallbackOnTheMainThread() {
        BleScanner scanner = new BleScanner(RuntimeEnvironment.getApplication());
        List<BluetoothBean> results = new ArrayList<>();
        // Each BluetoothBean the scanner hands to its scan callback is collected in results.
        scanner.scanCallBack = results::add;
        shadowOf(adapter()).setEnabled(true);
        // startLeScan makes the scanner the shadow's single LE callback, which the test then fires
        // by hand with RSSI -60 and an empty scan record.
        adapter().startLeScan(scanner);

        BluetoothDevice device = adapter().getRemoteDevice("00:11:22:33:44:77");
        shadowOf(adapter()).getSingleLeScanCallback().onLeScan(device, -60, new byte[0]);
        // The result is only counted after the main looper idles, which the test relies on to show
        // it is delivered on the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
    }

    @Test
    public void bluetoothTurnedOnIsHeardAndTheScanStartsAgain() {
        BleScanner scanner = new BleScanner(RuntimeEnvironment.getApplication());
        List<Boolean> checked = new ArrayList<>();
        scanner.callbacks.add(new CheckSystemBleCallback() {
            @Override
            public void onBluetoothOff() {
            }

            @Override
            public void onBluetoothChecked(boolean isOpen) {
                checked.add(isOpen);
            }
        });
        // A no-op scan callback, so the scanner has one set when the broadcast leads to a new
        // scan.
        scanner.scanCallBack = result -> { };
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        // ACTION_STATE_CHANGED with STATE_ON, sent through the application context; it only
        // reaches the scanner once the looper idles.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();

        // The listener hears exactly one check, reporting Bluetooth open, and the scanner is again
        // the adapter's LE scan callback.
        assertEquals(List.of(true), checked);
        assertEquals(scanner, shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback());
    }
}
