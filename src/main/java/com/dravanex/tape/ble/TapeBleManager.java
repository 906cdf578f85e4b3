/*
 * Connects the shared BleManager to a device named "TAPE". Its anonymous GATT callback finds one
 * service, keeps that service's characteristic in measureCharacteristic, and builds a request for
 * it in the queue. Read, write and notify events are passed on to the owner's BleManagerCallback
 * as onDataReceived. measureCharacteristic is state shared by discovery, queue building and
 * disconnect. onDisconnected clears it, so discovery must find it again before a new queue holds
 * the request.
 */
package com.dravanex.tape.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dravanex.qnble.blemanage.profile.BleManager;
import com.dravanex.qnble.blemanage.profile.BleManagerCallbacks;

import java.util.LinkedList;
import java.util.UUID;

public class TapeBleManager extends BleManager<TapeBleManager.BleManagerCallback> {

    /**
     * Set once to zero in the static block, so the checks on it below always log the service and
     * always forward events.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public final BleManager<BleManagerCallback>.BleManagerGattCallback gattCallback = new BleManagerGattCallback() {
        @Override // com.dravanex.qnble.blemanage.profile.BleManager.BleManagerGattCallback
        public final LinkedList createRequestQueue() {
            // The list holds one request for measureCharacteristic when discovery found it, and is
            // empty otherwise.
            LinkedList list = new LinkedList();
            if (measureCharacteristic != null) {
                list.add(Request.newRequest(measureCharacteristic));
            }
            return list;
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public final boolean discoverService(BluetoothGatt gatt) {
            // getService returns null if the device lacks this service, and that null is still
            // passed to logService.
            BluetoothGattService service = gatt.getService(UUID.fromString("0783B03E-8535-B5A0-7140-A304D2495CB7"));
            if (defaultIndex == 0) {
                TapeBleManager.this.logService(service);
            }
            if (service != null) {
                measureCharacteristic = service.getCharacteristic(UUID.fromString("0783B03E-8535-B5A0-7140-A304D2495CB8"));
            }
            // Discovery reports success only when measureCharacteristic is non-null after the
            // lookup.
            return measureCharacteristic != null;
        }

        @Override // com.dravanex.qnble.blemanage.profile.BleManager.BleManagerGattCallback
        public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicRead(gatt, characteristic);
            // Forwards only after the base handler has run, casting callbacks to this manager's
            // callback type; write and notify below follow the same pattern.
            if (defaultIndex != 0) {
                return;
            }
            ((BleManagerCallback) TapeBleManager.this.callbacks).onDataReceived(characteristic);
        }

        @Override // com.dravanex.qnble.blemanage.profile.BleManager.BleManagerGattCallback
        public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicWrite(gatt, characteristic);
            if (defaultIndex != 0) {
                return;
            }
            ((BleManagerCallback) TapeBleManager.this.callbacks).onDataReceived(characteristic);
        }

        @Override // com.dravanex.qnble.blemanage.profile.BleManager.BleManagerGattCallback
        public final void onCharacteristicNotify(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicNotify(gatt, characteristic);
            if (defaultIndex != 0) {
                return;
            }
            ((BleManagerCallback) TapeBleManager.this.callbacks).onDataReceived(characteristic);
        }

        @Override // com.dravanex.qnble.blemanage.profile.BleManager.BleManagerGattCallback
        public final void onDisconnected() {
            // Clearing the characteristic makes createRequestQueue return an empty list until
            // discoverService sets it again.
            measureCharacteristic = null;
        }
    };
    public BluetoothGattCharacteristic measureCharacteristic;

    public TapeBleManager(Context context) {
        super(context);
    }

    @Override
    public final BleManager<BleManagerCallback>.BleManagerGattCallback getGattCallback() {
        // Returns the same callback instance on every call, created together with this manager.
        return gattCallback;
    }

    @Override
    public final void setDeviceName() {
        deviceName = "TAPE";
    }

    public interface BleManagerCallback extends BleManagerCallbacks {
        /**
         * Receives the whole characteristic for read, write and notify events alike.
         */
        void onDataReceived(BluetoothGattCharacteristic characteristic);
    }
}
