package app.ble.receiver;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.model.BaseBroadcastData;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;
import com.qn.device.out.QNConfig;

import java.util.concurrent.CopyOnWriteArrayList;

import app.ble.core.config.AppConfigHolder;
import app.ble.core.util.DeviceLogFormatter;
import app.ble.core.util.DeviceTypeResolver;

/**
 * Turns one scan result into a broadcast or kitchen device and adds or replaces it in the
 * receiver's device list, at position index, or appended when index is -1.
 */
class ScanResultTask implements Runnable {

    public final DeviceAppearRunnable appearRunnable;

    public final QNBleDevice device;

    public final ScanResult result;

    public final int index;

    public ScanResultTask(DeviceAppearRunnable appearRunnable, QNBleDevice device, ScanResult result, int index) {
        this.appearRunnable = appearRunnable;
        this.device = device;
        this.result = result;
        this.index = index;
    }


    @Override
    public final void run() {
        if (appearRunnable.receiver.listener != null) {
            QNBleLogger.b(DeviceLogFormatter.format("DeviceReceiver", "mDeviceReceiver hashcode " + System.identityHashCode(appearRunnable.receiver.listener)));
        }
        //分析广播内容
        if (device.h0 == 120 && !device.I) {
            QNBleBroadcastDevice broadcastDevice = new QNBleBroadcastDevice();
            byte[] bytes = result.b.I;
            int deviceType = ScaleBleUtils.a(result);
            if (deviceType == 120) {
                broadcastDevice.b(result, false);
            } else if (deviceType == 121 || deviceType == 124) {
                broadcastDevice.b(result, true);
            }
            BaseBroadcastData baseBroadcastData = BaseBroadcastData.b(deviceType, bytes);
            if (baseBroadcastData != null) {
                boolean isComplete = baseBroadcastData.x;
                //将广播中的单位转换为设备单位
                int unit = 0;
                // Maps codes 1 to 4 onto 0 to 3, so code 2 gives unit 1; any other code falls back
                // to 0.
                switch (baseBroadcastData.y) {
                    case 1:
                        unit = 0;
                        break;
                    case 2:
                        unit = 1;
                        break;
                    case 3:
                        unit = 2;
                        break;
                    case 4:
                        unit = 3;
                        break;
                }
                broadcastDevice.I = unit;
                QNConfig config = new QNConfig();
                config.a = broadcastDevice.I;
                // Replaces the shared config with a fresh one holding only this unit, so every
                // other setting goes back to QNConfig defaults.
                AppConfigHolder.getInstance().config = config;
                broadcastDevice.J = baseBroadcastData.a;
                // Result fields are copied only for a complete reading; otherwise K is false and L
                // and M stay unset.
                if (isComplete) {
                    broadcastDevice.L = baseBroadcastData.b;
                    broadcastDevice.M = baseBroadcastData.s;
                    broadcastDevice.K = true;
                } else {
                    broadcastDevice.K = false;
                }
            }
        } else if (device.h0 == 130) {
            // e0 of 101 marks a live weight, and then no broadcast payload is parsed.
            boolean currentWeight = device.e0 == 101;
            //厨房秤的实体对象的定义参数
            QNBleKitchenDevice kitchenDevice = new QNBleKitchenDevice();
            kitchenDevice.L = currentWeight;
            byte[] bytes = result.b.I;
            kitchenDevice.a = result.a.getAddress();
            kitchenDevice.b = DeviceTypeResolver.resolve(kitchenDevice.s = ScaleBleUtils.b(result)).type;
            kitchenDevice.x = result.s;
            if (!currentWeight) {
                BaseBroadcastData baseBroadcastData = BaseBroadcastData.b(123, bytes);
                if (baseBroadcastData != null) {
                    //将广播中的单位转换为厨房秤单位
                    switch (baseBroadcastData.y) {
                        case 1:
                            kitchenDevice.y = 10;
                            break;
                        case 2:
                            kitchenDevice.y = 11;
                            break;
                        case 3:
                            kitchenDevice.y = 12;
                            break;
                        case 4:
                            kitchenDevice.y = 13;
                            break;
                        case 5:
                            kitchenDevice.y = 14;
                            break;
                        default:
                            kitchenDevice.y = 0;
                            break;
                    }
                    kitchenDevice.H = baseBroadcastData.a;
                    kitchenDevice.J = baseBroadcastData.N;
                    kitchenDevice.I = baseBroadcastData.L;
                    kitchenDevice.K = baseBroadcastData.O;
                }
            }
            // Kitchen devices return here, so they are never added to the device list or passed to
            // the listener.
            return;
        }
        //如果符合重复上传条件,更新设备界面
        if (index == -1 || (index > 0 && index < appearRunnable.receiver.devices.size()
                && appearRunnable.receiver.devices.get(index).Y != device.Y)) {
            CopyOnWriteArrayList<QNBleDevice> devices = appearRunnable.receiver.devices;
            try {
                // The size is checked again because the list can shrink between the test above and
                // this write.
                if (index > -1 && devices.size() > index) {
                    devices.set(index, device);
                } else {
                    devices.add(device);
                }
            } catch (Exception e) {
                QNBleLogger.b(DeviceLogFormatter.format("DeviceReceiver", "存储扫描设备信息出错 " + e));
            }
            appearRunnable.receiver.listener.c(device);
        }
        QNBleLogger.a(DeviceLogFormatter.format("DeviceReceiver", "扫描到的设备：" + device.a + "--" + device.x));
    }
}
