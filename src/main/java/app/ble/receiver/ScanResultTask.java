/*
 * Handles one scanned device on the executor thread, using the receiver reached through a
 * DeviceAppearRunnable. A device of type 120 that is not one-to-one has its advertising payload
 * parsed into a QNBleBroadcastDevice, and the parsed unit is copied into the shared config. A
 * device of type 130 is parsed into a QNBleKitchenDevice, and the task then returns early. Every
 * other device, and the type-120 case once it has been parsed, goes on to the receiver's list.
 * There the device is stored and reported through onDeviceFound when it is new or its screenState
 * has changed.
 */
package app.ble.receiver;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.model.BaseBroadcastData;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;
import com.qn.device.out.SharedInstance;

import java.util.concurrent.CopyOnWriteArrayList;

import sdk.nit.DeviceTypeResolver;
import sdk.nit.LogFormat;

class ScanResultTask implements Runnable {

    /**
     * Gives access to the receiver's listener and its shared devices list.
     */
    public final DeviceAppearRunnable appearRunnable;

    public final QNBleDevice device;

    public final ScanResult result;

    /**
     * -1 appends the device; an in-range value names the stored entry to compare and replace.
     */
    public final int index;

    public ScanResultTask(DeviceAppearRunnable appearRunnable, QNBleDevice device, ScanResult result, int index) {
        this.appearRunnable = appearRunnable;
        this.device = device;
        this.result = result;
        this.index = index;
    }


    @Override
    public final void run() {
        if (appearRunnable.scanReceiver.listener != null) {
            // identityHashCode names the listener object in logs, whatever its hashCode override
            // does.
            QNBleLogger.logError(LogFormat.format("DeviceReceiver", "mDeviceReceiver hashcode " + System.identityHashCode(appearRunnable.scanReceiver.listener)));
        }
        //分析广播内容
        if (device.deviceType == 120 && !device.oneToOne) {
            QNBleBroadcastDevice broadcastDevice = new QNBleBroadcastDevice();
            byte[] bytes = result.scanRecord.bytes;
            // The type read from the result picks the fill flag: false for 120, true for 121 or
            // 124. Other values skip the fill, but the payload is still parsed.
            int deviceType = ScaleBleUtils.getDeviceType(result);
            if (deviceType == 120) {
                broadcastDevice.fillFromScanResult(result, false);
            } else if (deviceType == 121 || deviceType == 124) {
                broadcastDevice.fillFromScanResult(result, true);
            }
            // A null result leaves unit, weight and the shared config unchanged.
            BaseBroadcastData baseBroadcastData = BaseBroadcastData.parse(deviceType, bytes);
            if (baseBroadcastData != null) {
                boolean isComplete = baseBroadcastData.complete;
                //将广播中的单位转换为设备单位
                int unit = 0;
                // Broadcast units 1 to 4 become 0 to 3, so 3 becomes 2. Any other value stays 0,
                // the same as unit 1.
                switch (baseBroadcastData.unit) {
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
                broadcastDevice.unit = unit;
                // Only the shared config's unit follows the broadcast; its other settings stay.
                SharedInstance.getInstance().config.unit = broadcastDevice.unit;
                // Weight is copied whether or not the reading is complete.
                broadcastDevice.weight = baseBroadcastData.weight;
                // Result fields are copied only for a complete reading; otherwise isComplete is false
                // and measureCode and resistanceValue stay unset.
                if (isComplete) {
                    broadcastDevice.measureCode = baseBroadcastData.measureCode;
                    broadcastDevice.resistanceValue = baseBroadcastData.resistance;
                    broadcastDevice.isComplete = true;
                } else {
                    broadcastDevice.isComplete = false;
                }
            }
        } else if (device.deviceType == 130) {
            // decoder type 101 marks a live weight, and then no broadcast payload is parsed.
            boolean currentWeight = device.decoderType == 101;
            //厨房秤的实体对象的定义参数
            QNBleKitchenDevice kitchenDevice = new QNBleKitchenDevice();
            // Set from the decoder check above, so it is true only for decoder type 101.
            kitchenDevice.isBluetooth = currentWeight;
            byte[] bytes = result.scanRecord.bytes;
            kitchenDevice.mac = result.device.getAddress();
            // The mode id is stored on the device first, then used to look up the model name.
            kitchenDevice.name = DeviceTypeResolver.findModel(kitchenDevice.modeId = ScaleBleUtils.getModeId(result)).model;
            kitchenDevice.rssi = result.rssi;
            if (!currentWeight) {
                // Always parsed as type 123, whatever type the device reports.
                BaseBroadcastData baseBroadcastData = BaseBroadcastData.parse(123, bytes);
                if (baseBroadcastData != null) {
                    //将广播中的单位转换为厨房秤单位
                    switch (baseBroadcastData.unit) {
                        // Broadcast units 1 to 5 become 10 to 14, so 2 becomes 11; anything else
                        // gives 0.
                        case 1:
                            kitchenDevice.unitType = 10;
                            break;
                        case 2:
                            kitchenDevice.unitType = 11;
                            break;
                        case 3:
                            kitchenDevice.unitType = 12;
                            break;
                        case 4:
                            kitchenDevice.unitType = 13;
                            break;
                        case 5:
                            kitchenDevice.unitType = 14;
                            break;
                        default:
                            kitchenDevice.unitType = 0;
                            break;
                    }
                    kitchenDevice.weight = baseBroadcastData.weight;
                    kitchenDevice.isPeel = baseBroadcastData.peel;
                    kitchenDevice.isStable = baseBroadcastData.stable;
                    kitchenDevice.isOverload = baseBroadcastData.overload;
                }
            }
            // Kitchen scales never reach the list update below, so they are neither stored nor
            // reported through onDeviceFound.
            return;
        }
        //如果符合重复上传条件,更新设备界面
        if (index == -1 || (index >= 0 && index < appearRunnable.scanReceiver.devices.size()
                && appearRunnable.scanReceiver.devices.get(index).screenState != device.screenState)) {
            // Reached only when index is -1, or when it is in range and the stored screenState
            // differs. An unchanged entry, an out-of-range index, or an index below -1 skips both
            // the store and the callback.
            CopyOnWriteArrayList<QNBleDevice> devices = appearRunnable.scanReceiver.devices;
            try {
                // Size is checked again because onReceive may clear the list between the condition
                // and here; in that case the device is appended. A set that still runs past the
                // end throws, and that is logged below.
                if (index > -1 && devices.size() > index) {
                    devices.set(index, device);
                } else {
                    devices.add(device);
                }
            } catch (Exception e) {
                QNBleLogger.logError(LogFormat.format("DeviceReceiver", "存储扫描设备信息出错 " + e));
            }
            // Called even if storing the device failed above.
            appearRunnable.scanReceiver.listener.onDeviceFound(device);
        }
        // Logged for every non-kitchen device, including ones the condition skipped.
        QNBleLogger.logDebug(LogFormat.format("DeviceReceiver", "扫描到的设备：" + device.mac + "--" + device.bluetoothName));
    }
}
