/*
 * Abstract base for a BLE connection controller that receives Android's GATT callbacks itself and
 * logs what happens. It offers an adapter check that can throw when Bluetooth is off. A successful
 * characteristic read is routed into onCharacteristicChanged, so read values and pushed
 * notifications end in the same handling. The changed, connection-state and service-discovery
 * callbacks each log that the device was not found. All GATT overrides are final, so subclasses
 * cannot replace this handling.
 */
package com.belnolix.devicelib.base.control.manage;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;

import com.belnolix.devicelib.base.control.interfaces.ControllerOperation;
import com.belnolix.devicelib.utils.LogUtils;

public abstract class BleController extends BluetoothGattCallback implements ControllerOperation {
    /**
     * Shared constant 0, assigned in the static block below and read by the timer callbacks in
     * BleController$3 and BleController$5.
     */
    public static final int initialState;

    static {
        initialState = 0;
    }




    /**
     * 检测蓝牙是否开启
     *  @param check 检测标志，蓝牙未开启时记录日志并抛出异常
     * @return 蓝牙是否开启
     */
    public final boolean checkAdapterEnabled(boolean check, boolean noOpen) {
        boolean enable;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing default adapter, as on hardware without Bluetooth, counts as disabled, so
        // enable is false instead of failing on a null adapter.
        enable = (adapter != null) && adapter.isEnabled();

        // With check set, a disabled adapter is logged and turned into an IllegalStateException,
        // so the caller never sees a false return; without check the method only reports the
        // state.
        if (check) {
            if (!enable) {
                LogUtils.info("BleController", "连接", "clearTimerTask macAddress:null");
                throw new IllegalStateException("Bluetooth adapter is not enabled");
            }
        }
        return enable;
    }

    /**
     * Static helper shared by the changed, connection-state and service-discovery callbacks so
     * they all log the same missing-device error.
     */
    public static void logDeviceNotFound() {
        LogUtils.error("BleController", "连接", "  设备不存在");
    }


    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Only GATT_SUCCESS reads are forwarded; any other status is dropped without logging.
        // Forwarding reuses the notification handler, so a read value is treated like a pushed
        // change.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            onCharacteristicChanged(gatt, characteristic);
        }
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                            int status) {
        BluetoothDevice device = gatt.getDevice();
        String mac = device.getAddress();
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        BluetoothDevice device = gatt.getDevice();
        String mac = device.getAddress();

            logDeviceNotFound();
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

        // Logs the current thread name and the raw state code, for example 2 for
        // BluetoothProfile.STATE_CONNECTED or 0 for STATE_DISCONNECTED.
        LogUtils.info("BleController", "连接", " onConnectionStateChange   " + "Thread==" + Thread.currentThread().getName() + " newState:" + newState);

        BluetoothDevice device = gatt.getDevice();
        String mac = device.getAddress();

            // Every state change, including a successful connect, ends in these two error logs;
            // this method stores nothing about the connection.
            logDeviceNotFound();
            LogUtils.error("BleController", "连接", mac + " " + "当前设备不可操作，不响应状态变化");

    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothDevice device = gatt.getDevice();
        String mac = device.getAddress();
        LogUtils.info("BleController", "连接", mac + "   发现服务回调");

            logDeviceNotFound();
    }

}
