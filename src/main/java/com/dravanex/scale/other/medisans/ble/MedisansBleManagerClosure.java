/*
 * Supplies the GATT callback for the Medisans manager as an inner-class instance bound to a given
 * MedisansBleManager. It looks up the Medisans service by MedisansConst.SERVICE_UUID, and for
 * read, write and notify events it lets the base class handle the event first and then logs
 * through QNBleLogger with the MEDISANS tag. Characteristic changes and disconnects are given
 * empty overrides.
 */
package com.dravanex.scale.other.medisans.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dravanex.qnble.blemanage.profile.BleManager;
import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.other.medisans.constant.MedisansConst;
import com.dravanex.utils.QNMedisansLogger;

import java.util.Arrays;
import java.util.LinkedList;

class MedisansBleManagerClosure extends BleManager<MedisansBleManager.BleManagerCallback>.BleManagerGattCallback {

    protected MedisansBleManagerClosure(MedisansBleManager manager) {
        // An inner class of BleManager needs an enclosing instance, and manager.super() makes the
        // given manager that instance.
        manager.super();
    }

    @Override
    public final LinkedList createRequestQueue() {
        // Each call returns a new empty list, so this callback puts no requests in the queue.
        LinkedList list = new LinkedList<>();
        return list;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public final boolean discoverService(BluetoothGatt gatt) {
        BluetoothGattService findService = null;
        // getService returns null when the connected device does not offer this UUID, and the log
        // line then records null.
        findService = gatt.getService(MedisansConst.SERVICE_UUID);
        QNBleLogger.logInfo(QNMedisansLogger.withMedisansTag("通过UUID发现服务:" + findService));

        if (findService == null) {
            return false;
        }
        return false;
    }


    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicRead(gatt, characteristic);

        // Logs the bytes held by the characteristic value.
        QNBleLogger.logInfo(QNMedisansLogger.withMedisansTag("" + Arrays.toString(characteristic.getValue())));

    }

    @Override
    public final void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicWrite(gatt, characteristic);

        QNBleLogger.logInfo(QNMedisansLogger.withMedisansTag("对特征写入值:[" ));

    }

    @Override
    public final void onCharacteristicNotify(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicNotify(gatt, characteristic);

        // Logs only the characteristic's UUID in text form, not its value.
        QNBleLogger.logInfo(QNMedisansLogger.withMedisansTag("" + characteristic.getUuid().toString()));

    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

    }

    @Override
    public final void onDisconnected() {


    }

}
