/*
 * Reacts to a broadcast carrying a Bluetooth adapter state, and does work only when that state is
 * STATE_OFF. It then logs the event and tells each scale and tape connection manager to disconnect
 * or stop. Managers kept in a public static instance field are created on demand from the received
 * context before use. The Foodiet and broadcast managers are each called twice, once near the
 * start and once at the end of the sequence.
 */
package app.ble.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravanex.heightscale.ble.HeightScaleBleServiceManager;
import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.measure.ble.ScaleBleServiceManager;
import com.dravanex.scale.measure.ble.ScaleFoodietManager;
import com.dravanex.scale.measure.ble.va.ScaleVAManagerService;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastServiceManager;
import com.dravanex.scale.wsp.ble.ScaleNewWspServiceManager;
import com.dravanex.scale.wsp.ble.ScaleWspBleServiceManager;
import com.dravanex.tape.ble.TapeBleServiceManager;

import sdk.nit.LogFormat;

public class BluetoothStateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1 and is ignored.
        if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1) == BluetoothAdapter.STATE_OFF) {
            // Every step below runs synchronously inside onReceive, in the order written.
            QNBleLogger.logInfo(LogFormat.format("蓝牙开关关闭，断开所有连接"));
            ScaleFoodietManager.getInstance(context).disconnect();
            new Intent("ACTION_TAPE_BLE_DISCONNECT");
            // Creating the instance when it is absent gives disconnect an object to run on, even
            // if this manager was never used before the adapter turned off.
            if (TapeBleServiceManager.instance == null) {
                TapeBleServiceManager.instance = new TapeBleServiceManager(context);
            }
            TapeBleServiceManager.instance.disconnect();
            if (ScaleBroadcastServiceManager.instance == null) {
                ScaleBroadcastServiceManager.instance = new ScaleBroadcastServiceManager(context);
            }
            ScaleBroadcastServiceManager.instance.stop();
            ScaleVAManagerService.getInstance(context).disconnect();
            ScaleWspBleServiceManager.getInstance(context).disconnect();
            if (ScaleNewWspServiceManager.instance == null) {
                ScaleNewWspServiceManager.instance = new ScaleNewWspServiceManager(context);
            }
            ScaleNewWspServiceManager.instance.disconnect();
            if (HeightScaleBleServiceManager.instance == null) {
                HeightScaleBleServiceManager.instance = new HeightScaleBleServiceManager(context);
            }
            HeightScaleBleServiceManager.instance.disconnect();
            if (ScaleBleServiceManager.instance == null) {
                // retryCount is set to zero before the object is stored in the static field, so
                // the instance that other code can see starts with a count of zero.
                ScaleBleServiceManager manager = new ScaleBleServiceManager(context);
                manager.retryCount = 0;
                ScaleBleServiceManager.instance = manager;
            }
            ScaleBleServiceManager.instance.disconnect();
            if (ScaleBroadcastServiceManager.instance == null) {
                ScaleBroadcastServiceManager.instance = new ScaleBroadcastServiceManager(context);
            }
            ScaleBroadcastServiceManager.instance.stop();
            ScaleFoodietManager.getInstance(context).disconnect();
        }
    }
}
