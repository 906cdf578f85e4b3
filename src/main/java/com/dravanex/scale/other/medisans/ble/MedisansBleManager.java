/*
 * Defines the Medisans variant of the shared BleManager: it names the device "MEDISANS", declares
 * public slots for several GATT characteristics and a byte buffer, and declares the callback
 * through which a received characteristic is handed up.
 */
package com.dravanex.scale.other.medisans.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import com.dravanex.qnble.blemanage.profile.BleManager;
import com.dravanex.qnble.blemanage.profile.BleManagerCallbacks;

import java.util.Objects;

public class MedisansBleManager extends BleManager<MedisansBleManager.BleManagerCallback> {

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    @Override
    public final BleManager<BleManagerCallback>.BleManagerGattCallback getGattCallback() {
        return null;
    }

    @Override
    public final void setDeviceName() {
        this.deviceName = "MEDISANS";
    }
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic measureCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattCharacteristic readCharacteristic;
    public BluetoothGattCharacteristic indicateCharacteristic;

     public byte[] buffer;
    protected MedisansBleManager() {
        super(null);
    }

    /**
     * Throws a NullPointerException if buffer has not been assigned yet; otherwise it does
     * nothing.
     */
    public final void checkBuffer(){
        Objects.requireNonNull(buffer);
    }

    public interface BleManagerCallback extends BleManagerCallbacks{

        /**
         * Implemented by MedisansBleServiceManager, which gets the whole characteristic rather
         * than just its bytes.
         */
        void onDataReceived(BluetoothGattCharacteristic characteristic);
    }
}
