/*
 * Measures with a tape. BleProfileServiceManager.connect calls createBleManager to get a new
 * TapeBleManager, and the bytes of each characteristic handed to onDataReceived are logged.
 */
package com.dravanex.tape.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.dravanex.qnble.blemanage.profile.BleManager;
import com.dravanex.qnble.blemanage.profile.BleProfileServiceManager;
import com.dravanex.tape.util.QNTapeLogger;

import java.util.Arrays;

/**
 * Measures with a tape: connects through a TapeBleManager and logs each value the tape sends.
 */
public class TapeBleServiceManager extends BleProfileServiceManager implements TapeBleManager.BleManagerCallback {
    public static TapeBleServiceManager instance;

    public final Context context;

    public TapeBleServiceManager(Context context) {
        this.context = context;
    }

    @Override
    public BleManager createBleManager() {
        // A new manager is made for each connect; the base class sets this object as its callbacks
        // and drops the manager on disconnect.
        return new TapeBleManager(context);
    }

    @Override
    public void onDataReceived(BluetoothGattCharacteristic characteristic) {
        // Arrays.toString prints the bytes as signed decimals, for example [16, -1], or "null"
        // when the value is null.
        QNTapeLogger.log("收到数据", Arrays.toString(characteristic.getValue()));
    }
}
