/*
 * Handles one device-appear broadcast while the scan receiver is scanning. It reads the ScanResult
 * from the intent and drops one-to-one broadcast scales bound to another phone. It then applies
 * type, model-table, name and allow-list filters. For an accepted device it fills a QNBleDevice
 * from the scan record, with fields decoded from the first manufacturer-data entry according to
 * the advertised type. It looks up the device's position in the receiver's device list by MAC and
 * posts a ScanResultTask to the receiver's main handler. It reads shared state on the receiver
 * (scanning, devices, config, mainHandler) and static state on DeviceTypeResolver (serverType,
 * modelList, allowedDeviceNames).
 */
package app.ble.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.dravanex.qnble.scanner.ScanRecord;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.constant.BleConst;
import com.dravanex.scale.model.WspOTAInfo;
import com.dravanex.scale.utils.MacUtils;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.qn.device.bean.FileData;
import com.qn.device.constant.QNDisplayModuleType;
import com.qn.device.constant.QNInfoConst;
import com.qn.device.constant.QNScreenState;
import com.qn.device.out.QNBleDevice;

import java.util.Iterator;

import app.ble.device.util.DeviceTypeChecker;
import sdk.nit.DeviceTypeResolver;
import sdk.nit.LogFormat;

/**
 * Captures the receiver, the intent and a context. The receiver's scanning, devices and config
 * fields are read only when run() executes, not at construction.
 */
class DeviceAppearRunnable implements Runnable {
    public final ScanReceiver scanReceiver;
    public final Intent intent;
    public final Context context;

    public DeviceAppearRunnable(ScanReceiver scanReceiver, Intent intent, Context context) {
        this.scanReceiver = scanReceiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void run() {
        ScanResult scanResult;

        // If scanning has stopped by the time this runs, the broadcast is dropped without logging.
        if (this.scanReceiver.scanning) {
            scanResult = (ScanResult) this.intent.getParcelableExtra("extra_device_appear");
            // A missing or unreadable extra is logged, and nothing is posted.
            if (scanResult == null) {
                QNBleLogger.logError(LogFormat.format("DeviceReceiver", "mDeviceReceiver--scanResult==null"));
                return;
            }
            // The device object is created up front. Every filter path below sets it to null, and
            // only the accepted path fills its fields.
            QNBleDevice device = new QNBleDevice();
            int advertType = ScaleBleUtils.getDeviceType(scanResult);
            ScanRecord scanRecord = scanResult.scanRecord;
            Context receiverContext = this.context;
            // one-to-one broadcast scales: skip those bound to another MAC
            if (advertType == 124) {
                byte[] advertData = scanRecord.bytes;
                if (advertData.length > 21) {
                    // Bytes 21, 20 and 19 become uppercase hex in that order. For example 0x0A,
                    // 0x1B and 0x2C give "0A1B2C". A byte such as 0xAB prints as "AB" because the
                    // Byte argument is formatted as an unsigned 8-bit value.
                    String boundId = String.format("%02X%02X%02X", new Object[]{Byte.valueOf(advertData[21]), Byte.valueOf(advertData[20]), Byte.valueOf(advertData[19])});
                    String[] macParts = MacUtils.getLocalMac(receiverContext).split(":");
                    // The local id joins MAC octets 5, 4 and 3 in that order, so
                    // "11:22:33:44:55:66" gives "665544". The split needs at least six
                    // colon-separated parts, or the index access throws.
                    String localId = macParts[5] + macParts[4] + macParts[3];
                    // "FFFFFF" marks an unbound scale and passes. Any other id must equal the
                    // local id, or the broadcast is dropped. Records of 21 bytes or fewer skip the
                    // check entirely.
                    if (!boundId.equals("FFFFFF")) {
                        if (boundId.equals("FFFFFF") || !boundId.equals(localId)) {
                            QNBleLogger.logError(LogFormat.format("DeviceReceiver", "mDeviceReceiver一对一广播秤已被连接，不回调当前连接设备"));
                            return;
                        }
                    }
                }
            } else if (advertType == 125) {
                // Type 125 does the same check using bytes 18, 17 and 16. It runs only when the
                // record is longer than 19 bytes.
                byte[] advertData = scanRecord.bytes;
                if (advertData.length > 19) {
                    String boundId = String.format("%02X%02X%02X", new Object[]{Byte.valueOf(advertData[18]), Byte.valueOf(advertData[17]), Byte.valueOf(advertData[16])});
                    String[] macParts = MacUtils.getLocalMac(receiverContext).split(":");
                    String localId = macParts[5] + macParts[4] + macParts[3];
                    if (!boundId.equals("FFFFFF")) {
                        if (boundId.equals("FFFFFF") || !boundId.equals(localId)) {
                            QNBleLogger.logError(LogFormat.format("DeviceReceiver", "mDeviceReceiver一对一广播秤已被连接，不回调当前连接设备"));
                            return;
                        }
                    }
                }
            }
            // A device passes this gate only if it has a known type (not -1), is a fixed-model
            // device, or is named exactly "QN-HS". Anything else is dropped without logging.
            if (ScaleBleUtils.getDeviceType(scanResult) == -1 && !DeviceTypeChecker.isFixedModelDevice(scanResult) && (scanResult.getBleName() == null || !scanResult.getBleName().equals("QN-HS"))) {
                device = null;
            } else {
                String bleName = scanResult.getBleName();
                String defaultModel = ScaleBleUtils.getModeId(scanResult);
                boolean isContains = QNInfoConst.scaleNames.contains(bleName);
                // When serverType is 1, the model-table lookup below does not decide acceptance. A
                // device whose model is absent from the table still passes.
                boolean canConnectOther = DeviceTypeResolver.serverType == 1;
                QNBleLogger.logDebug(LogFormat.format("now dataList length " + DeviceTypeResolver.modelList.size()));
                // This is a linear search for the first table entry whose internalModel equals the
                // advertised model id. It stops at the first hit, and the hit is used only for
                // logging and for isContainModel.
                Iterator it = DeviceTypeResolver.modelList.iterator();
                boolean isContainModel = false;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    FileData.ModelsBean next = (FileData.ModelsBean) it.next();
                    if (next.internalModel.equals(defaultModel)) {
                        QNBleLogger.logDebug(LogFormat.format("QNFileDataUtils", "getTargetDeviceData--ddName:" + next.model + "dd:" + next.method + "internalModel:" + next.internalModel + "bodyFlag:" + next.bodyIndexFlag));
                        isContainModel = true;
                        break;
                    }
                }
                QNBleLogger.logDebug(LogFormat.format("QNScaleUtils", "isQNDev：" + isContains + ",canConnectOther:" + canConnectOther + ",isContainModel=" + isContainModel + "，defaultModel:" + defaultModel));
                // When neither condition holds, the else branch at the end logs the MAC and model,
                // and the device is dropped.
                if (canConnectOther || isContainModel) {
                    if (canConnectOther) {
                        QNBleLogger.logDebug(LogFormat.format("QNScaleUtils", "能连接其他设备"));
                    }
                    // SEB-Scale is always filtered. A model in BleConst.QN_SCALE_FILTERED_MODELS is filtered only when it
                    // advertises as "QN-Scale". The loop stops at the first matching model.
                    boolean sebFiltered = "SEB-Scale".equals(scanResult.getBleName());
                    if (!sebFiltered) {
                        String model = ScaleBleUtils.getModeId(scanResult);
                        String[] listedModels = BleConst.QN_SCALE_FILTERED_MODELS;
                        int length = listedModels.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                break;
                            } else if (listedModels[i].equals(model)) {
                                // a listed model advertising as QN-Scale is filtered like an SEB device
                                sebFiltered = "QN-Scale".equals(scanResult.getBleName());
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                    if (sebFiltered) {
                        QNBleLogger.logInfo(LogFormat.format("QNBleDevice", "SEB设备，需要过滤"));
                        device = null;
                    } else if ("Homedics-Scale".equals(scanRecord.deviceName)) {
                        QNBleLogger.logInfo(LogFormat.format("QNBleDevice", "Homedics-Scale，需要过滤"));
                        device = null;
                    } else if (DeviceTypeResolver.allowedDeviceNames.size() <= 0 || DeviceTypeResolver.allowedDeviceNames.contains(scanResult.getBleName())) {
                        String address = scanResult.device.getAddress();
                        device.mac = address;
                        // Fixed-model devices get the literal model id "0334" whatever they
                        // advertise. The display name and algorithm come from
                        // DeviceTypeResolver.findModel for that id.
                        device.modeId = DeviceTypeChecker.isFixedModelDevice(scanResult) ? "0334" : ScaleBleUtils.getModeId(scanResult);
                        device.name = DeviceTypeResolver.findModel(device.modeId).model;
                        String deviceName = scanResult.device.getName();
                        // When the platform BluetoothDevice name is null, the name parsed from the
                        // scan record is used instead.
                        if (deviceName == null) {
                            deviceName = scanRecord.deviceName;
                        }
                        device.bluetoothName = deviceName;
                        device.rssi = scanResult.rssi;
                        // The screen state comes from byte 3 of the first manufacturer entry. A
                        // value of 0 gives OPEN, 1 gives CLOSE, 2 gives NEW_MODE_OPEN and 3 gives
                        // NEW_MODE_CLOSE. Any other value, a missing entry, or data of 3 bytes or
                        // fewer leaves OPEN.
                        QNScreenState screenState = QNScreenState.OPEN;
                        SparseArray<byte[]> manufacturerData = scanRecord.manufacturerData;
                        if (manufacturerData != null && manufacturerData.size() > 0) {
                            // valueAt(0) is the entry with the lowest manufacturer id, because
                            // SparseArray keeps its keys in ascending order.
                            byte[] firstData = manufacturerData.valueAt(0);
                            if (firstData != null && firstData.length > 3) {
                                byte screenFlag = firstData[3];
                                if (screenFlag != 0) {
                                    if (screenFlag == 1) {
                                        screenState = QNScreenState.CLOSE;
                                    } else if (screenFlag == 2) {
                                        screenState = QNScreenState.NEW_MODE_OPEN;
                                    } else if (screenFlag == 3) {
                                        screenState = QNScreenState.NEW_MODE_CLOSE;
                                    }
                                }
                            }
                        }
                        device.screenState = screenState;
                        device.algorithmType = DeviceTypeResolver.findModel(device.modeId).method;
                        // The advertised type is stored as decoderType and also drives the
                        // deviceType chain further down.
                        int scaleType = ScaleBleUtils.getDeviceType(scanResult);
                        device.decoderType = scaleType;
                        int flagType = ScaleBleUtils.getDeviceType(scanResult);
                        // User-scale types take bit 2 of byte 15. For example byte 15 = 0x04 gives
                        // (4 >> 2) & 1 = 1, so true. Types 100, 130, 127, 135 and 142 take bit 0
                        // of byte 12. Every other type, and any data too short for its byte, gives
                        // false. Sign extension of a negative byte does not change the low bits
                        // tested here.
                        boolean featureFlag = true;
                        if (ScaleBleUtils.isUserScaleType(flagType)) {
                            if (manufacturerData == null || manufacturerData.size() <= 0) {
                                featureFlag = false;
                            } else {
                                byte[] flagData = manufacturerData.valueAt(0);
                                if (flagData == null || flagData.length <= 15 || ((flagData[15] >> 2) & 1) != 1) {
                                    featureFlag = false;
                                }
                            }
                        } else if (flagType == 100 || flagType == 130 || flagType == 127 || flagType == 135 || flagType == 142) {
                            if (manufacturerData == null || manufacturerData.size() <= 0) {
                                featureFlag = false;
                            } else {
                                byte[] flagData = manufacturerData.valueAt(0);
                                if (flagData == null || flagData.length <= 12 || (flagData[12] & 1) != 1) {
                                    featureFlag = false;
                                }
                            }
                        } else {
                            featureFlag = false;
                        }
                        device.featureFlag = featureFlag;
                        // The display module is set to SIMPLE from bit 0 of byte 15, or from bit 3
                        // of byte 12, using the same type groups as the feature flag. Otherwise
                        // device.displayModuleType is left as the QNBleDevice default.
                        int displayType = ScaleBleUtils.getDeviceType(scanResult);
                        if (ScaleBleUtils.isUserScaleType(displayType)) {
                            if (manufacturerData != null && manufacturerData.size() > 0) {
                                byte[] displayData = manufacturerData.valueAt(0);
                                // Byte 15 = 0x05 has bit 0 set, so the display module becomes
                                // SIMPLE. Byte 15 = 0x04 leaves the default.
                                if (!(displayData == null || displayData.length <= 15 || (displayData[15] & 255 & 1) == 0)) {
                                    device.displayModuleType = QNDisplayModuleType.SIMPLE;
                                }
                            }
                        } else if (displayType == 100 || displayType == 130 || displayType == 127 || displayType == 135 || displayType == 142) {
                            if (manufacturerData != null && manufacturerData.size() > 0) {
                                byte[] displayData = manufacturerData.valueAt(0);
                                // Byte 12 = 0x08 gives (8 >> 3) & 1 = 1, so SIMPLE. Byte 12 = 0x01
                                // leaves the default.
                                if (!(displayData == null || displayData.length <= 12 || (((displayData[12] & 255) >> 3) & 1) == 0)) {
                                    device.displayModuleType = QNDisplayModuleType.SIMPLE;
                                }
                            }
                        }
                        // This chain sets per-type fields, chiefly deviceType (100/120/130/140/160),
                        // supportWifi and hasUnitChange. Types not named here fall to the final else
                        // branch with deviceType = 100.
                        if (scaleType != 120) {
                            if (scaleType != 121) {
                                if (scaleType != 123) {
                                    if (scaleType != 101) {
                                        if (scaleType != 124) {
                                            if (scaleType != 131 && scaleType != 132 && scaleType != 133) {
                                                if (scaleType != 138) {
                                                    if (scaleType != 139) {
                                                        // Type 144 gives deviceType 160, with the model id
                                                        // replaced by DeviceTypeChecker.resolveModel.
                                                        // supportWifi is false when the first manufacturer
                                                        // entry is null or its byte 23 equals 84, and true
                                                        // otherwise.
                                                        if (scaleType == 144) {
                                                            device.deviceType = 160;
                                                            device.modeId = DeviceTypeChecker.resolveModel(scanResult);
                                                            boolean supported = true;
                                                            if (ScaleBleUtils.getDeviceType(scanResult) != 144) {
                                                                supported = false;
                                                            } else {
                                                                byte[] typeData = manufacturerData.valueAt(0);
                                                                if (typeData == null || typeData[23] == 84) {
                                                                    supported = false;
                                                                }
                                                            }
                                                            device.supportWifi = supported;
                                                        } else if (scaleType == 127) {
                                                            device.deviceType = 100;
                                                            device.supportWifi = false;
                                                            device.hasUnitChange = true;
                                                            device.supportEightElectrodes = true;
                                                        } else if (scaleType == 128 || scaleType == 143 || scaleType == 129) {
                                                            device.deviceType = 140;
                                                            device.supportWifi = false;
                                                            device.hasUnitChange = true;
                                                            device.vaConfigFlag1 = ScaleBleUtils.getVaConfigFlag1(scanResult);
                                                            device.vaConfigFlag2 = ScaleBleUtils.getVaConfigFlag2(scanResult);
                                                            device.vaConfigFlag3 = ScaleBleUtils.getVaConfigFlag3(scanResult);
                                                        } else if (scaleType != 134) {
                                                            device.deviceType = 100;
                                                            device.supportWifi = scaleType == 130;
                                                            device.hasUnitChange = true;
                                                            device.fixedModel = DeviceTypeChecker.isFixedModelDevice(scanResult);
                                                            // hasBmi is true only for types 135 and 142 among those
                                                            // reaching this default branch.
                                                            device.hasBmi = device.decoderType == 135 || device.decoderType == 142;
                                                        } else {
                                                            // Type 134 is handled like 128/129/143, but also
                                                            // sets supportEightElectrodes. wspFlagByte18Bit4 is
                                                            // set to true here rather than read from the data.
                                                            device.deviceType = 140;
                                                            device.supportWifi = false;
                                                            device.hasUnitChange = true;
                                                            device.supportEightElectrodes = true;
                                                            device.wspFlagByte18Bit4 = true;
                                                            device.vaConfigFlag1 = ScaleBleUtils.getVaConfigFlag1(scanResult);
                                                            device.vaConfigFlag2 = ScaleBleUtils.getVaConfigFlag2(scanResult);
                                                            device.vaConfigFlag3 = ScaleBleUtils.getVaConfigFlag3(scanResult);
                                                        }
                                                    } else {
                                                        // Type 139 gives deviceType 160 with a resolved
                                                        // model id and no Wi-Fi.
                                                        device.deviceType = 160;
                                                        device.modeId = DeviceTypeChecker.resolveModel(scanResult);
                                                        device.supportWifi = false;
                                                    }
                                                } else {
                                                    // Type 138 is the same as 139, except that
                                                    // supportWifi is true.
                                                    device.deviceType = 160;
                                                    device.modeId = DeviceTypeChecker.resolveModel(scanResult);
                                                    device.supportWifi = true;
                                                }
                                            } else {
                                                // Types 131, 132 and 133 share this branch. Every
                                                // flag below reads the first manufacturer entry,
                                                // with a per-flag length check on the byte it needs.
                                                device.deviceType = 140;
                                                device.supportWifi = true;
                                                device.hasUnitChange = true;
                                                // An advertised maximum of 0 becomes 8, and any
                                                // other value is kept. For example 4 stays 4.
                                                device.maxUserNum = ScaleBleUtils.getMaxUserNum(scanResult) == 0 ? 8 : ScaleBleUtils.getMaxUserNum(scanResult);
                                                int wspType = ScaleBleUtils.getDeviceType(scanResult);
                                                // wspType is always 131–133 in this branch, so registeredUserNum is
                                                // byte 3 of the first manufacturer entry. There is
                                                // no length check.
                                                device.registeredUserNum = (wspType == 131 || wspType == 132 || wspType == 133) ? manufacturerData.valueAt(0)[3] : 0;
                                                byte[] wspData;
                                                // wspFlagByte8Bit3 is set only for type 131, from bit 3 of byte 8.
                                                device.wspFlagByte8Bit3 = ScaleBleUtils.getDeviceType(scanResult) == 131 && (wspData = manufacturerData.valueAt(0)).length > 8 && ((wspData[8] >> 3) & 1) == 1;
                                                boolean wspFlag;
                                                wspType = ScaleBleUtils.getDeviceType(scanResult);
                                                // supportEightElectrodes is bit 4 of byte 8 and
                                                // needs more than 8 bytes. For example byte 8 = 0x10
                                                // gives (16 >> 4) & 1 = 1.
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 8 && ((wspData[8] >> 4) & 1) == 1) {
                                                    wspFlag = true;
                                                } else {
                                                    wspFlag = false;
                                                }
                                                device.supportEightElectrodes = wspFlag;
                                                wspType = ScaleBleUtils.getDeviceType(scanResult);
                                                // wspFlagByte18Bit1 through Bit4 are bits 1 to 4 of
                                                // byte 18, and each needs more than 18 bytes. For
                                                // example byte 18 = 0x06 sets Bit1 and Bit2 only.
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 18 && ((wspData[18] >> 1) & 1) == 1) {
                                                    wspFlag = true;
                                                } else {
                                                    wspFlag = false;
                                                }
                                                device.wspFlagByte18Bit1 = wspFlag;
                                                wspType = ScaleBleUtils.getDeviceType(scanResult);
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 18 && ((wspData[18] >> 2) & 1) == 1) {
                                                    wspFlag = true;
                                                } else {
                                                    wspFlag = false;
                                                }
                                                device.wspFlagByte18Bit2 = wspFlag;
                                                wspType = ScaleBleUtils.getDeviceType(scanResult);
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 18 && ((wspData[18] >> 3) & 1) == 1) {
                                                    wspFlag = true;
                                                } else {
                                                    wspFlag = false;
                                                }
                                                device.wspFlagByte18Bit3 = wspFlag;
                                                wspType = ScaleBleUtils.getDeviceType(scanResult);
                                                // hasWater is bit 2 of byte 8. Byte 8 = 0x04 sets it
                                                // and needs more than 8 bytes.
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 8 && ((wspData[8] >> 2) & 1) == 1) {
                                                    wspFlag = true;
                                                } else {
                                                    wspFlag = false;
                                                }
                                                device.hasWater = wspFlag;
                                                wspType = ScaleBleUtils.getDeviceType(scanResult);
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 18 && ((wspData[18] >> 4) & 1) == 1) {
                                                    wspFlag = true;
                                                } else {
                                                    wspFlag = false;
                                                }
                                                device.wspFlagByte18Bit4 = wspFlag;
                                                wspType = ScaleBleUtils.getDeviceType(scanResult);
                                                WspOTAInfo otaCheckInfo;
                                                // An update is flagged only when byte 7 equals 1 and
                                                // the data reaches byte 16. The version is byte 15
                                                // times 256 plus byte 16, both unsigned. For example
                                                // 0x01 and 0x2C give 256 + 44 = 300. Only
                                                // hasOtaUpdate comes from this object.
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 16 && (wspData[7] & 255) == 1) {
                                                    otaCheckInfo = new WspOTAInfo();
                                                    otaCheckInfo.version = ((wspData[15] & 255) << 8) + (wspData[16] & 255);
                                                    otaCheckInfo.modelId = ScaleBleUtils.getModeId(scanResult);
                                                    otaCheckInfo.firmwareType = wspData[5] & 255;
                                                    otaCheckInfo.hardwareVersion = wspData[6] & 255;
                                                    otaCheckInfo.mac = scanResult.device.getAddress();
                                                } else {
                                                    otaCheckInfo = null;
                                                }
                                                if (otaCheckInfo != null) {
                                                    device.hasOtaUpdate = true;
                                                }
                                                wspType = ScaleBleUtils.getDeviceType(scanResult);
                                                WspOTAInfo otaInfo;
                                                // This repeats the OTA parse without the byte-7
                                                // check. The ota fields are filled whenever the data
                                                // reaches byte 16, even when hasOtaUpdate stays false.
                                                if (wspType != 131 && wspType != 132 && wspType != 133) {
                                                    otaInfo = null;
                                                } else {
                                                    otaInfo = new WspOTAInfo();
                                                    byte[] otaData = manufacturerData.valueAt(0);
                                                    if (otaData.length > 16) {
                                                        otaInfo.version = ((otaData[15] & 255) << 8) + (otaData[16] & 255);
                                                        otaInfo.modelId = ScaleBleUtils.getModeId(scanResult);
                                                        otaInfo.firmwareType = otaData[5] & 255;
                                                        otaInfo.hardwareVersion = otaData[6] & 255;
                                                        otaInfo.mac = scanResult.device.getAddress();
                                                    } else {
                                                        otaInfo = null;
                                                    }
                                                }
                                                // Only the firmware type, version and hardware
                                                // version are copied onto the device. The model id
                                                // and MAC in otaInfo are not used.
                                                if (otaInfo != null) {
                                                    device.otaFirmwareType = otaInfo.firmwareType;
                                                    device.otaVersion = otaInfo.version;
                                                    device.otaHardwareVersion = otaInfo.hardwareVersion;
                                                }
                                            }
                                        } else {
                                            // Type 124 is a one-to-one broadcast scale: deviceType
                                            // 120 with unit change and no Wi-Fi.
                                            device.deviceType = 120;
                                            device.oneToOne = true;
                                            device.supportWifi = false;
                                            device.hasUnitChange = true;
                                        }
                                    } else {
                                        // Type 101 gives deviceType 130 with unit change.
                                        device.deviceType = 130;
                                        device.supportWifi = false;
                                        device.hasUnitChange = true;
                                    }
                                } else {
                                    // Type 123 gives deviceType 130 without unit change.
                                    device.deviceType = 130;
                                    device.supportWifi = false;
                                    device.hasUnitChange = false;
                                }
                            } else {
                                // Type 121 gives deviceType 120 with unit change.
                                device.deviceType = 120;
                                device.supportWifi = false;
                                device.hasUnitChange = true;
                            }
                        } else {
                            // Type 120 gives deviceType 120 without unit change.
                            device.deviceType = 120;
                            device.supportWifi = false;
                            device.hasUnitChange = false;
                        }
                    } else {
                        QNBleLogger.logInfo(LogFormat.format("QNBleDevice", "设备不在可连接的蓝牙名列表中 " + scanResult.device.getAddress()));
                        device = null;
                    }
                } else {
                    QNBleLogger.logDebug(LogFormat.format("QNScaleUtils", "不能连接其他设备，且扫描的设备内部型号不包含在设备信息表中：" + scanResult.device.getAddress() + ";defaultModel:" + defaultModel));
                    device = null;
                }
            }
            // A filtered device ends the run here, so no task is posted for it.
            if (device == null) {
                return;
            }
            // index is the position of the first list entry whose MAC equals this device's MAC, or
            // -1 if none does. ScanResultTask receives it along with the device.
            int index = -1;
            int position = 0;
            while (true) {
                if (position >= this.scanReceiver.devices.size()) {
                    break;
                } else if (((QNBleDevice) this.scanReceiver.devices.get(position)).mac.equals(device.mac)) {
                    index = position;
                    break;
                } else {
                    position++;
                }
            }
            QNBleLogger.logDebug(LogFormat.format("DeviceReceiver", "mDeviceReceiver--index " + index));
            // The device is fully built before this check, but without a config nothing is posted.
            if (this.scanReceiver.config == null) {
                QNBleLogger.logDebug(LogFormat.format("DeviceReceiver", "mDeviceReceiver--mQNConfig==null"));
                return;
            }
            // Posting hands the device, scan result and index to the main handler's looper, so
            // ScanResultTask runs there and not on the thread running this method.
            this.scanReceiver.mainHandler.post(new ScanResultTask(this, device, scanResult, index));
        }
    }
}
