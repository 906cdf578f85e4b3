/*
 * Tests TapeBleManager's connection flow on a simulated GATT link. A device offering the tape
 * service, with its notify characteristic and client-config descriptor, is connected, discovered
 * and made ready, after which characteristic changes reach the callback as raw bytes. A device
 * offering only an unrelated service is reported as not supported. Recorder logs callback events
 * as strings in call order and keeps each received value.
 */
package com.dravanex.tape.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class TapeBleManagerTest {
    /**
     * MEASURE differs from SERVICE only in its last digit; the test builds a service of this UUID
     * holding a characteristic of that one.
     */
    private static final UUID SERVICE = UUID.fromString("0783B03E-8535-B5A0-7140-A304D2495CB7");
    private static final UUID MEASURE = UUID.fromString("0783B03E-8535-B5A0-7140-A304D2495CB8");

    static class Recorder implements TapeBleManager.BleManagerCallback {
        final List<String> events = new ArrayList<>();
        final List<byte[]> values = new ArrayList<>();

        @Override
        public void onDataReceived(BluetoothGattCharacteristic characteristic) {
            values.add(characteristic.getValue());
        }

        @Override
        public void onDeviceConnected() {
            events.add("connected");
        }

        @Override
        public void onDeviceReady() {
            events.add("ready");
        }

        @Override
        public void onDeviceDisconnected() {
            events.add("disconnected");
        }

        @Override
        public void onDeviceNotSupported() {
            events.add("not supported");
        }
    }

    private BluetoothDevice device() {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        return adapter.getRemoteDevice("00:11:22:33:44:55");
    }

    @Test
    @SuppressWarnings("deprecation")
    public void aTapeIsConnectedAndItsMeasurementsArrive() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measure = new BluetoothGattCharacteristic(MEASURE,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        measure.addDescriptor(new BluetoothGattDescriptor(TapeBleManager.CLIENT_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(measure);
        TapeBleManager manager = new TapeBleManager(RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        manager.setGattCallbacks(recorder);

        // manager.gatt exists only after connect, so the shadow is set up afterwards; idling the
        // main looper lets the connection callback and the discovery that follows run.
        manager.connect(device());
        BluetoothGatt gatt = manager.gatt;
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.notifyConnection(gatt.getDevice().getAddress());
        shadowOf(Looper.getMainLooper()).idle();
        // The descriptor write is completed by calling the manager's callback directly with
        // GATT_SUCCESS, after which "ready" is among the events.
        manager.getGattCallback().onDescriptorWrite(gatt, measure.getDescriptor(TapeBleManager.CLIENT_CONFIG_UUID),
                BluetoothGatt.GATT_SUCCESS);

        // "connected" has to be the first event, while "ready" only has to appear somewhere in the
        // list.
        assertEquals("connected", recorder.events.get(0));
        assertTrue(recorder.events.contains("ready"));
        assertEquals(MEASURE, manager.measureCharacteristic.getUuid());

        measure.setValue(new byte[]{0x01, 0x2C});
        // The change goes through the callback the manager registered with the shadow GATT, and
        // the bytes reach the Recorder unchanged.
        shadowGatt.getGattCallback().onCharacteristicChanged(gatt, measure);
        assertEquals(1, recorder.values.size());
        assertArrayEquals(new byte[]{0x01, 0x2C}, recorder.values.get(0));
    }

    @Test
    public void aDeviceWithoutTheTapeServiceIsNotSupported() {
        TapeBleManager manager = new TapeBleManager(RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        manager.setGattCallbacks(recorder);

        manager.connect(device());
        // Only a service with a different UUID is offered, so the tape service is not found, "not
        // supported" is reported and no measure characteristic is kept.
        shadowOf(manager.gatt).addDiscoverableService(new BluetoothGattService(
                UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY));
        shadowOf(manager.gatt).notifyConnection(manager.gatt.getDevice().getAddress());
        shadowOf(Looper.getMainLooper()).idle();

        // The event list serves as the failure message, showing what was reported instead.
        assertTrue(recorder.events.toString(), recorder.events.contains("not supported"));
        assertEquals(null, manager.measureCharacteristic);
    }
}
