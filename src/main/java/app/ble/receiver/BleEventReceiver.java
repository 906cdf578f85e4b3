/*
 * Receives Bluetooth broadcast intents for a scale and logs timeout, error, connection,
 * interaction and discovery events. Nothing is processed while the devices map is empty. While
 * OtaEventUtil.needReconnect is set, connection-state events are intercepted: a disconnect (state
 * 0) replaces any pending reconnect task on OtaEventUtil's shared handler with a new
 * ReconnectRunnable posted after 700 ms. Otherwise connection states are logged, and state 1 also
 * schedules a check 2000 ms later on the main looper.
 */
package app.ble.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.config.DecoderAdapterManager;
import com.dravanex.scale.ota.jieli.OtaEventUtil;
import com.dravanex.scale.ota.jieli.QNOtaLogger;
import com.qn.device.out.QNBleDevice;

import java.util.HashMap;

import sdk.nit.LogFormat;

/**
 * 底层蓝牙广播事件传递
 */
public class BleEventReceiver extends BroadcastReceiver {
    public static final int INITIAL_STATE;
    /**
     * Bound to the main looper, so tasks posted here run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by device address; the interacting branch reads flags from here using the intent's
     * address.
     */
    public final HashMap<String, QNBleDevice> devices = new HashMap<>();

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent has no action to dispatch on, so it is dropped first.
        if (intent == null) {
            return;
        }
        // With no bound device, every action is dropped after an error log, including Bluetooth
        // on/off changes.
        if (devices.isEmpty()) {
            QNBleLogger.logError(LogFormat.format("BleEventReceiver", "当前绑定的设备为null"));
            return;
        }
        String action = intent.getAction();
        // A String switch compares with equals, so the action must match exactly; unknown actions
        // reach default and do nothing.
        switch (action) {
            case "com.dravanex.ble.BROADCAST_CONNECT_OUTTIME":
                QNBleLogger.logInfo(LogFormat.format("BleEventReceiver", "出现连接超时错误"));
                String macAddr = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                break;
            case "com.dravanex.ble.BROADCAST_ERROR":
                int err = intent.getIntExtra("com.dravanex.ble.EXTRA_ERROR_CODE", 0);
                String msg = intent.getStringExtra("com.dravanex.ble.EXTRA_ERROR_MESSAGE");
                intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                QNBleLogger.logInfo(LogFormat.format("BleEventReceiver",
                    "出现蓝牙错误: " + err + ";msg:" + msg));
                break;
            case "com.dravanex.ble.BROADCAST_CONNECTION_STATE":
                int connectState = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                QNBleLogger.logInfo(LogFormat.format("BleEventReceiver",
                    "BROADCAST_CONNECTION_STATE 收到状态 " + connectState + " 此时 otaNeedReconnect "+ OtaEventUtil.needReconnect));
                // While the flag is set, every connection-state event returns after logging, so
                // the normal state handling below is skipped.
                if (OtaEventUtil.needReconnect) {
                    // 断开蓝牙
                    if (connectState == 0) {
                        // Removing the old task before storing the new one leaves at most one
                        // reconnect pending. Each further disconnect within 700 ms restarts the
                        // delay, so only the latest one triggers a connect.
                        Runnable reconnectTask = new ReconnectRunnable(context);
                        //清空之前需要执行的重连任务
                        OtaEventUtil.handler.removeCallbacks(OtaEventUtil.reconnectTask);
                        // 记录最新需要进行的重连
                        OtaEventUtil.reconnectTask = reconnectTask;
                        QNBleLogger.logError(QNOtaLogger.withTag(OtaEventUtil.TAG, new String[]{"OtaEventUtil", "添加重连任务!"}));
                        // 稍微延迟执行
                        OtaEventUtil.handler.postDelayed(OtaEventUtil.reconnectTask, 700);
                    }
                    QNBleLogger.logInfo(LogFormat.format("BleEventReceiver", "otaNeedReconnect 为 true 拦截蓝牙事件"));
                    return;
                }
                // States other than 0, 1 and 2 match no case and are neither logged nor acted on.
                switch (connectState) {
                    case 0:
                        QNBleLogger.logInfo(LogFormat.format("BleEventReceiver", "已断开设备连接" + mac));
                        break;
                    case 1:
                        // The lambda runs on the main thread 2000 ms after the connected event,
                        // not right away.
                        handler.postDelayed(() -> {
                            if (DecoderAdapterManager.getInstance().decoder != null) {
                                int state = INITIAL_STATE;
                            }
                        }, 2000);
                        QNBleLogger.logInfo(LogFormat.format("BleEventReceiver", "设备已连接 " + mac));
                        break;
                    case 2:
                        QNBleLogger.logInfo(LogFormat.format("BleEventReceiver", "设备正在连接 " + mac));
                        break;
                }
                break;
            case "com.dravanex.ble.BROADCAST_ON_START_INTERACTING":
                String deviceAddress = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // The intent's address is the lookup key for the hasBmi and hasWater flags that
                // get logged.
                QNBleLogger.logInfo(LogFormat.format(
                    "获取 isSupportControlFatMeasurement " + devices.get(deviceAddress).hasBmi));
                QNBleLogger.logInfo(LogFormat.format(
                    "获取 isSupportIdentifyWeight " + devices.get(deviceAddress).hasWater));
                // 设备开始交互
                QNBleLogger.logInfo(LogFormat.format("BleEventReceiver", "设备开始交互"));
                break;
            case "com.dravanex.ble.BROADCAST_SERVICES_DISCOVERED":
                // Case labels share one switch scope, so the macAddr declared in the timeout case
                // is assigned here rather than declared again.
                macAddr = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // 启动扫描服务搜索完成
                QNBleLogger.logInfo(LogFormat.format("BleEventReceiver", "启动扫描服务搜索完成"));
                break;
            // The adapter's on/off broadcast is only logged; its new state extra is not read.
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                QNBleLogger.logInfo(LogFormat.format("BleEventReceiver", "蓝牙开关状态发生变化"));
                break;
            default:
                break;
        }
    }
}
