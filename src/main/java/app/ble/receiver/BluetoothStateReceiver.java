package app.ble.receiver;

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

import app.ble.device.util.LogMessageBuilder;

/**
 * Disconnects every scale, tape and height-scale manager when the Bluetooth adapter reports
 * STATE_OFF.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // 10 is BluetoothAdapter.STATE_OFF. A missing extra reads as -1 and is ignored.
        if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1) == 10) {
            QNBleLogger.c(LogMessageBuilder.build("蓝牙开关关闭，断开所有连接"));
            ScaleFoodietManager.D(context).A();
            // This intent is built but never sent.
            new Intent("ACTION_TAPE_BLE_DISCONNECT");
            // The managers are created lazily when no instance exists yet, so each disconnect call
            // has a target.
            if (TapeBleServiceManager.j == null) {
                TapeBleServiceManager.j = new TapeBleServiceManager(context);
            }
            TapeBleServiceManager.j.A();
            if (ScaleBroadcastServiceManager.l == null) {
                ScaleBroadcastServiceManager.l = new ScaleBroadcastServiceManager(context);
            }
            ScaleBroadcastServiceManager.l.c();
            ScaleVAManagerService.F(context).b0();
            ScaleWspBleServiceManager.D(context).A();
            if (ScaleNewWspServiceManager.r == null) {
                ScaleNewWspServiceManager.r = new ScaleNewWspServiceManager(context);
            }
            ScaleNewWspServiceManager.r.A();
            if (HeightScaleBleServiceManager.m == null) {
                HeightScaleBleServiceManager.m = new HeightScaleBleServiceManager(context);
            }
            HeightScaleBleServiceManager.m.A();
            if (ScaleBleServiceManager.r == null) {
                ScaleBleServiceManager manager = new ScaleBleServiceManager(context);
                manager.q = 0;
                ScaleBleServiceManager.r = manager;
            }
            ScaleBleServiceManager.r.A();
            // The broadcast and foodiet managers are stopped a second time after the other
            // managers.
            if (ScaleBroadcastServiceManager.l == null) {
                ScaleBroadcastServiceManager.l = new ScaleBroadcastServiceManager(context);
            }
            ScaleBroadcastServiceManager.l.c();
            ScaleFoodietManager.D(context).A();
        }
    }
}
