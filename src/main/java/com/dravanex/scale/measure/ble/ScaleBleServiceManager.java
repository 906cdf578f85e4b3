package com.dravanex.scale.measure.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.dravanex.scale.decoder.MeasureCallback;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.ScaleMeasuredBean;

import java.util.UUID;

/**
 * Measuring with a scale connected over Bluetooth LE: writes the decoder's commands to the scale
 * and hands what the decoder reports on to the measure callback.
 */
public class ScaleBleServiceManager implements MeasureCallback {
    public static ScaleBleServiceManager instance;

    public Context context;
    /**
     * How often the connection was tried again since the last start.
     */
    public int retryCount;
    /**
     * The connection to the scale; commands are dropped while it is null.
     */
    public BluetoothGatt gatt;
    public MeasureCallback measureCallback;

    public ScaleBleServiceManager() {
    }

    public ScaleBleServiceManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Closes the connection to the scale, if there is one.
     */
    public void disconnect() {
        BluetoothGatt gatt = this.gatt;
        this.gatt = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    /**
     * Writes the command to the scale's characteristic with this UUID; false when it is not there.
     */
    public boolean writeCommand(UUID uuid, byte[] command) {
        BluetoothGatt gatt = this.gatt;
        if (gatt == null) {
            return false;
        }
        for (BluetoothGattService service : gatt.getServices()) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
            if (characteristic != null) {
                characteristic.setValue(command);
                return gatt.writeCharacteristic(characteristic);
            }
        }
        return false;
    }

    @Override
    public void onMeasureStateChange(int state) {
        if (measureCallback != null) {
            measureCallback.onMeasureStateChange(state);
        }
    }

    @Override
    public void onGetUnsteadyWeight(double weight) {
        if (measureCallback != null) {
            measureCallback.onGetUnsteadyWeight(weight);
        }
    }

    @Override
    public void onGetSteadyWeight(double weight, int resistance) {
        if (measureCallback != null) {
            measureCallback.onGetSteadyWeight(weight, resistance);
        }
    }

    @Override
    public void onGetMeasuredData(ScaleMeasuredBean bean, BleScale scale) {
        if (measureCallback != null) {
            measureCallback.onGetMeasuredData(bean, scale);
        }
    }
}
