/*
 * Task posted by BleEventReceiver after a disconnect during the reconnect phase. When it runs, it
 * logs and asks ScaleVAManagerService to connect, using the scale and user held by QNBleApi for
 * the same context.
 */
package app.ble.receiver;

import android.content.Context;

import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.measure.ble.va.ScaleVAManagerService;
import com.qn.device.out.QNBleApi;

import sdk.nit.LogFormat;

/**
 * - 断开蓝牙时需要直接 记录需要执行重连的任务
 */
class ReconnectRunnable implements Runnable {
    public final Context context;

    public ReconnectRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        QNBleLogger.logInfo(LogFormat.format("BleEventReceiver", "执行重连任务"));
        // Scale and user are read when the task runs, not when it is created, so the values
        // current after the 700 ms delay are used.
        ScaleVAManagerService.getInstance(context).connect(QNBleApi.getInstance(context).bleScale, QNBleApi.getInstance(context).bleUser);
    }
}
