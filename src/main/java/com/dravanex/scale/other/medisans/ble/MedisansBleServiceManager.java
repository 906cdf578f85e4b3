/*
 * Links the shared profile service manager to the Medisans code by implementing both the manager's
 * data callback and the decoder callback. initDecoder creates a MedisansDecoderImpl and
 * clearResources drops it. onDataReceived checks that decoder first, so data that arrives before
 * initDecoder or after clearResources only produces a warning.
 */
package com.dravanex.scale.other.medisans.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import com.dravanex.qnble.blemanage.profile.BleManager;
import com.dravanex.qnble.blemanage.profile.BleProfileServiceManager;
import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.other.medisans.decode.MedisansDecoderCallback;
import com.dravanex.scale.other.medisans.decode.MedisansDecoderImpl;
import com.dravanex.utils.QNMedisansLogger;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MedisansBleServiceManager extends BleProfileServiceManager implements MedisansBleManager.BleManagerCallback, MedisansDecoderCallback {

    public MedisansDecoderImpl decoder;


    @Override
    public final BleManager createBleManager() {


        return null;
    }
    /**
     * This method should nullify services and all other objects, to prevent leaks.
     */
    @Override
    public final void clearResources() {
        // Clearing the decoder first sends any later onDataReceived down the warning path.
        this.decoder = null;
        if (serviceBound) {
        }
        serviceBound = false;
        boundService = null;
        // The base cleanup runs last, after this class's own references are cleared.
        super.clearResources();
    }


    @Override
    public final void onDataReceived(BluetoothGattCharacteristic characteristic) {

        if (decoder == null) {
            QNBleLogger.logWarn(QNMedisansLogger.withMedisansTag("mDecoder为空"));
            return;
        }
        QNBleLogger.logWarn(QNMedisansLogger.withMedisansTag("mScale为空"));
    }

    @Override
    public final void onDeviceReady() {
        // The base readiness handling runs before the log line.
        super.onDeviceReady();

        QNBleLogger.logInfo(QNMedisansLogger.withMedisansTag("读取8A20"));
    }

    @Override
    public final void initDecoder() {
        super.initDecoder();
        MedisansDecoderImpl decoder = new MedisansDecoderImpl();
        new Handler(Looper.getMainLooper());
        new ConcurrentLinkedQueue<>();
        this.decoder = decoder;
    }
}
