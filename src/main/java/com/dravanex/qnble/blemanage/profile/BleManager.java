package com.dravanex.qnble.blemanage.profile;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.dravanex.qnble.utils.QNBleLogger;

import java.util.LinkedList;
import java.util.UUID;

/**
 * Connection to one Bluetooth LE device of a given kind (tape, scale ...): connects, lets the
 * subclass's GATT callback find its service and queue its requests (notifications to enable), runs
 * them one after another, then hands every value the device sends to the callback.
 * @param <E> what the subclass reports to
 */
@SuppressLint("MissingPermission")
public abstract class BleManager<E extends BleManagerCallbacks> {
    /**
     * Client characteristic configuration descriptor, written to enable notifications.
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Context context;
    public E callbacks;
    public String deviceName;
    public BluetoothGatt gatt;
    public LinkedList<Request> requests = new LinkedList<>();

    public BleManager(Context context) {
        this.context = context;
        setDeviceName();
    }

    /**
     * The callback that knows the device's service; the same instance on every call.
     */
    public abstract BleManagerGattCallback getGattCallback();

    /**
     * Sets deviceName, which tags the manager's log lines.
     */
    public abstract void setDeviceName();

    public void setGattCallbacks(E callbacks) {
        this.callbacks = callbacks;
    }

    public void connect(BluetoothDevice device) {
        gatt = device.connectGatt(context, false, getGattCallback());
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }

    public void logService(BluetoothGattService service) {
        QNBleLogger.logInfo(deviceName + " 发现服务:" + (service == null ? null : service.getUuid()));
    }

    /**
     * One step that the manager runs on the device after discovery.
     */
    public static final class Request {
        public final BluetoothGattCharacteristic characteristic;

        private Request(BluetoothGattCharacteristic characteristic) {
            this.characteristic = characteristic;
        }

        /**
         * Enables notifications of the characteristic.
         */
        public static Request newRequest(BluetoothGattCharacteristic characteristic) {
            return new Request(characteristic);
        }
    }

    /**
     * Runs the next queued request; when none is left the device is ready.
     */
    @SuppressWarnings("deprecation")
    private void nextRequest(BluetoothGatt gatt) {
        Request request = requests.poll();
        if (request == null) {
            if (callbacks != null) {
                callbacks.onDeviceReady();
            }
            return;
        }
        BluetoothGattCharacteristic characteristic = request.characteristic;
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
        if (descriptor == null) {
            nextRequest(gatt);
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!gatt.writeDescriptor(descriptor)) {
            nextRequest(gatt);
        }
    }

    /**
     * The device-specific part: which service and characteristics to use, and what to do with
     * their values. Reads, writes and notifications arrive in the two-argument methods.
     */
    public abstract class BleManagerGattCallback extends BluetoothGattCallback {

        public abstract LinkedList createRequestQueue();

        /**
         * Looks for the device's service; false when the device is not supported.
         */
        public abstract boolean discoverService(BluetoothGatt gatt);

        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        /**
         * A value the device sent by notification.
         */
        public void onCharacteristicNotify(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        public abstract void onDisconnected();

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                if (callbacks != null) {
                    callbacks.onDeviceConnected();
                }
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                onDisconnected();
                if (callbacks != null) {
                    callbacks.onDeviceDisconnected();
                }
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            if (discoverService(gatt)) {
                requests = createRequestQueue();
                nextRequest(gatt);
            } else if (callbacks != null) {
                callbacks.onDeviceNotSupported();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            nextRequest(gatt);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onCharacteristicRead(gatt, characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onCharacteristicWrite(gatt, characteristic);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onCharacteristicNotify(gatt, characteristic);
        }
    }
}
