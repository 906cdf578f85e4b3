package app.ble.receiver;

import app.helpers.FormatHelper;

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
import app.ble.device.util.DeviceTypeResolver;
import app.ble.device.util.LogMessageBuilder;

/**
 * Runnable that turns one device-appear intent into a QNBleDevice and posts it to the main
 * handler, or drops it. It reads the scan receiver's devices list and config, so it runs off the
 * main thread on the executor thread.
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

        // When scanning is off, the intent is ignored entirely and nothing is logged.
        if (this.scanReceiver.scanning) {
            scanResult = (ScanResult) this.intent.getParcelableExtra("extra_device_appear");
            if (scanResult == null) {
                QNBleLogger.b(LogMessageBuilder.build("DeviceReceiver", "mDeviceReceiver--scanResult==null"));
                return;
            }
            // Runs before any device is built for every non-null scan result, even ones filtered
            // out later.
            com.qn.device.out.nit.a();
            QNBleDevice device = new QNBleDevice();
            int advertType = ScaleBleUtils.a(scanResult);
            ScanRecord scanRecord = scanResult.b;
            Context receiverContext = this.context;
            // one-to-one broadcast scales: skip those bound to another MAC
            if (advertType == 124) {
                byte[] advertData = scanRecord.I;
                // Short advertisements skip the bound check and the scan passes.
                if (advertData.length > 21) {
                    String boundId = String.format("%02X%02X%02X", new Object[]{Byte.valueOf(advertData[21]), Byte.valueOf(advertData[20]), Byte.valueOf(advertData[19])});
                    String[] macParts = MacUtils.a(receiverContext).split(":");
                    String localId = macParts[5] + macParts[4] + macParts[3];
                    if (!boundId.equals("FFFFFF")) {
                        // The first test is always false here because of the enclosing check, so
                        // only a mismatch with localId returns.
                        if (boundId.equals("FFFFFF") || !boundId.equals(localId)) {
                            QNBleLogger.b(LogMessageBuilder.build("DeviceReceiver", "mDeviceReceiver一对一广播秤已被连接，不回调当前连接设备"));
                            return;
                        }
                    }
                }
            } else if (advertType == 125) {
                byte[] advertData = scanRecord.I;
                if (advertData.length > 19) {
                    String boundId = String.format("%02X%02X%02X", new Object[]{Byte.valueOf(advertData[18]), Byte.valueOf(advertData[17]), Byte.valueOf(advertData[16])});
                    String[] macParts = MacUtils.a(receiverContext).split(":");
                    String localId = macParts[5] + macParts[4] + macParts[3];
                    if (!boundId.equals("FFFFFF")) {
                        if (boundId.equals("FFFFFF") || !boundId.equals(localId)) {
                            QNBleLogger.b(LogMessageBuilder.build("DeviceReceiver", "mDeviceReceiver一对一广播秤已被连接，不回调当前连接设备"));
                            return;
                        }
                    }
                }
            }
            // A result is kept only if the advert type is known, or it is a fixed-model device, or
            // its BLE name is exactly "QN-HS". Anything else leaves device null and ends the run.
            if (ScaleBleUtils.a(scanResult) == -1 && !DeviceTypeChecker.isFixedModelDevice(scanResult) && (scanResult.b() == null || !scanResult.b().equals("QN-HS"))) {
                device = null;
            } else {
                String bleName = scanResult.b();
                String defaultModel = ScaleBleUtils.b(scanResult);
                // Only logged below; it takes no part in the decision.
                boolean isContains = QNInfoConst.a.contains(bleName);
                boolean canConnectOther = DeviceTypeResolver.connectOtherFlag == 1;
                QNBleLogger.a(LogMessageBuilder.build("now dataList length " + DeviceTypeResolver.dataList.size()));
                Iterator it = DeviceTypeResolver.dataList.iterator();
                boolean isContainModel = false;
                // A linear search for an entry whose internal model matches defaultModel. It stops
                // at the first hit, so a duplicate entry is never logged.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    FileData.ModelsBean next = (FileData.ModelsBean) it.next();
                    if (next.c.equals(defaultModel)) {
                        QNBleLogger.a(LogMessageBuilder.build("QNFileDataUtils", "getTargetDeviceData--ddName:" + next.a_3 + "dd:" + next.b + "internalModel:" + next.c + "bodyFlag:" + next.d));
                        isContainModel = true;
                        break;
                    }
                }
                QNBleLogger.a(LogMessageBuilder.build("QNScaleUtils", "isQNDev：" + isContains + ",canConnectOther:" + canConnectOther + ",isContainModel=" + isContainModel + "，defaultModel:" + defaultModel));
                // A device passes when connecting to other devices is allowed globally, or when
                // its model is in the data list.
                if (canConnectOther || isContainModel) {
                    if (canConnectOther) {
                        QNBleLogger.a(LogMessageBuilder.build("QNScaleUtils", "能连接其他设备"));
                    }
                    // SEB-Scale is always filtered. A model in BleConst.s is filtered only when it
                    // advertises as "QN-Scale". The loop stops at the first matching model.
                    boolean sebFiltered = "SEB-Scale".equals(scanResult.b());
                    if (!sebFiltered) {
                        String model = ScaleBleUtils.b(scanResult);
                        String[] listedModels = BleConst.s;
                        int length = listedModels.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                break;
                            } else if (listedModels[i].equals(model)) {
                                // a listed model advertising as QN-Scale is filtered like an SEB device
                                sebFiltered = "QN-Scale".equals(scanResult.b());
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                    if (sebFiltered) {
                        QNBleLogger.c(LogMessageBuilder.build("QNBleDevice", "SEB设备，需要过滤"));
                        device = null;
                    } else if ("Homedics-Scale".equals(scanRecord.H)) {
                        QNBleLogger.c(LogMessageBuilder.build("QNBleDevice", "Homedics-Scale，需要过滤"));
                        device = null;
                    } else if (DeviceTypeResolver.bleNameList.size() <= 0 || DeviceTypeResolver.bleNameList.contains(scanResult.b())) {
                        String address = scanResult.a.getAddress();
                        device.a = address;
                        // A fixed-model device is forced to model "0334" whatever it advertises.
                        // The display name and flag below are looked up from that model.
                        device.s = DeviceTypeChecker.isFixedModelDevice(scanResult) ? "0334" : ScaleBleUtils.b(scanResult);
                        device.b = DeviceTypeResolver.find(device.s).a_3;
                        String deviceName = scanResult.a.getName();
                        // Falls back to the name in the scan record when the system has no cached
                        // name.
                        if (deviceName == null) {
                            deviceName = scanRecord.H;
                        }
                        device.x = deviceName;
                        device.y = scanResult.s;
                        QNScreenState screenState = QNScreenState.OPEN;
                        // Every manufacturer-data read below uses only the first entry,
                        // valueAt(0).
                        SparseArray<byte[]> manufacturerData = scanRecord.s;
                        if (manufacturerData != null && manufacturerData.size() > 0) {
                            byte[] firstData = manufacturerData.valueAt(0);
                            // Byte 3 of the manufacturer data is the screen state. Values 1 to 3
                            // select CLOSE, NEW_MODE_OPEN and NEW_MODE_CLOSE. Zero, other values
                            // and short data keep OPEN.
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
                        device.Y = screenState;
                        device.d0 = DeviceTypeResolver.find(device.s).b;
                        int scaleType = ScaleBleUtils.a(scanResult);
                        device.e0 = scaleType;
                        int flagType = ScaleBleUtils.a(scanResult);
                        boolean featureFlag = true;
                        // The feature flag is bit 2 of byte 15 for types passing ScaleBleUtils.f.
                        // It is bit 0 of byte 12 for types 100, 130, 127, 135 and 142. It is false
                        // for every other type and for missing or short data.
                        if (ScaleBleUtils.f(flagType)) {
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
                        device.b0 = featureFlag;
                        // The display module is set to SIMPLE from bit 0 of byte 15, or from bit 3
                        // of byte 12, using the same type groups as the feature flag. Otherwise
                        // device.X is left as the QNBleDevice default.
                        int displayType = ScaleBleUtils.a(scanResult);
                        if (ScaleBleUtils.f(displayType)) {
                            if (manufacturerData != null && manufacturerData.size() > 0) {
                                byte[] displayData = manufacturerData.valueAt(0);
                                if (!(displayData == null || displayData.length <= 15 || (displayData[15] & 255 & 1) == 0)) {
                                    device.X = QNDisplayModuleType.SIMPLE;
                                }
                            }
                        } else if (displayType == 100 || displayType == 130 || displayType == 127 || displayType == 135 || displayType == 142) {
                            if (manufacturerData != null && manufacturerData.size() > 0) {
                                byte[] displayData = manufacturerData.valueAt(0);
                                if (!(displayData == null || displayData.length <= 12 || (((displayData[12] & 255) >> 3) & 1) == 0)) {
                                    device.X = QNDisplayModuleType.SIMPLE;
                                }
                            }
                        }
                        // This chain sets per-type fields, chiefly h0 (100/120/130/140/160), H and
                        // J. Types not named here fall to the final else branch with h0 = 100.
                        if (scaleType != 120) {
                            if (scaleType != 121) {
                                if (scaleType != 123) {
                                    if (scaleType != 101) {
                                        if (scaleType != 124) {
                                            if (scaleType != 131 && scaleType != 132 && scaleType != 133) {
                                                if (scaleType != 138) {
                                                    if (scaleType != 139) {
                                                        if (scaleType == 144) {
                                                            device.h0 = 160;
                                                            device.s = DeviceTypeChecker.resolveModel(scanResult);
                                                            boolean supported = true;
                                                            // Always equal to 144 inside this branch. The device
                                                            // is supported unless byte 23 of the first
                                                            // manufacturer entry is 84. There is no length or
                                                            // null-map guard, so a short or missing entry
                                                            // throws.
                                                            if (ScaleBleUtils.a(scanResult) != 144) {
                                                                supported = false;
                                                            } else {
                                                                byte[] typeData = manufacturerData.valueAt(0);
                                                                if (typeData == null || typeData[23] == 84) {
                                                                    supported = false;
                                                                }
                                                            }
                                                            device.H = supported;
                                                        } else if (scaleType == 127) {
                                                            device.h0 = 100;
                                                            device.H = false;
                                                            device.J = true;
                                                            device.M = true;
                                                        } else if (scaleType == 128 || scaleType == 143 || scaleType == 129) {
                                                            device.h0 = 140;
                                                            device.H = false;
                                                            device.J = true;
                                                            device.Z = ScaleBleUtils.e(scanResult);
                                                            device.a0 = ScaleBleUtils.g(scanResult);
                                                            device.c0 = ScaleBleUtils.h(scanResult);
                                                        } else if (scaleType != 134) {
                                                            device.h0 = 100;
                                                            device.H = scaleType == 130;
                                                            device.J = true;
                                                            device.f0 = DeviceTypeChecker.isFixedModelDevice(scanResult);
                                                            // V is true only for types 135 and 142 among those
                                                            // reaching this default branch.
                                                            device.V = device.e0 == 135 || device.e0 == 142;
                                                        } else {
                                                            device.h0 = 140;
                                                            device.H = false;
                                                            device.J = true;
                                                            device.M = true;
                                                            device.W = true;
                                                            device.Z = ScaleBleUtils.e(scanResult);
                                                            device.a0 = ScaleBleUtils.g(scanResult);
                                                            device.c0 = ScaleBleUtils.h(scanResult);
                                                        }
                                                    } else {
                                                        device.h0 = 160;
                                                        device.s = DeviceTypeChecker.resolveModel(scanResult);
                                                        device.H = false;
                                                    }
                                                } else {
                                                    device.h0 = 160;
                                                    device.s = DeviceTypeChecker.resolveModel(scanResult);
                                                    device.H = true;
                                                }
                                            } else {
                                                device.h0 = 140;
                                                device.H = true;
                                                device.J = true;
                                                // A zero from ScaleBleUtils.c is replaced by 8.
                                                device.K = ScaleBleUtils.c(scanResult) == 0 ? 8 : ScaleBleUtils.c(scanResult);
                                                int wspType = ScaleBleUtils.a(scanResult);
                                                // wspType is always 131–133 in this branch, so L is
                                                // byte 3 of the first manufacturer entry. There is
                                                // no length check.
                                                device.L = (wspType == 131 || wspType == 132 || wspType == 133) ? manufacturerData.valueAt(0)[3] : 0;
                                                byte[] wspData;
                                                // g0 is set only for type 131, from bit 3 of byte 8.
                                                device.g0 = ScaleBleUtils.a(scanResult) == 131 && (wspData = manufacturerData.valueAt(0)).length > 8 && ((wspData[8] >> 3) & 1) == 1;
                                                boolean wspFlag;
                                                wspType = ScaleBleUtils.a(scanResult);
                                                // The flags below come from bits of manufacturer
                                                // bytes 8 and 18. Each test checks the array length
                                                // before indexing, so short data yields false.
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 8 && ((wspData[8] >> 4) & 1) == 1) {
                                                    wspFlag = true;
                                                } else {
                                                    wspFlag = false;
                                                }
                                                device.M = wspFlag;
                                                wspType = ScaleBleUtils.a(scanResult);
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 18 && ((wspData[18] >> 1) & 1) == 1) {
                                                    wspFlag = true;
                                                } else {
                                                    wspFlag = false;
                                                }
                                                device.R = wspFlag;
                                                wspType = ScaleBleUtils.a(scanResult);
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 18 && ((wspData[18] >> 2) & 1) == 1) {
                                                    wspFlag = true;
                                                } else {
                                                    wspFlag = false;
                                                }
                                                device.S = wspFlag;
                                                wspType = ScaleBleUtils.a(scanResult);
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 18 && ((wspData[18] >> 3) & 1) == 1) {
                                                    wspFlag = true;
                                                } else {
                                                    wspFlag = false;
                                                }
                                                device.T = wspFlag;
                                                wspType = ScaleBleUtils.a(scanResult);
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 8 && ((wspData[8] >> 2) & 1) == 1) {
                                                    wspFlag = true;
                                                } else {
                                                    wspFlag = false;
                                                }
                                                device.U = wspFlag;
                                                wspType = ScaleBleUtils.a(scanResult);
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 18 && ((wspData[18] >> 4) & 1) == 1) {
                                                    wspFlag = true;
                                                } else {
                                                    wspFlag = false;
                                                }
                                                device.W = wspFlag;
                                                wspType = ScaleBleUtils.a(scanResult);
                                                WspOTAInfo otaCheckInfo;
                                                // The OTA check needs byte 7 to be 1. Version b is
                                                // bytes 15..16 big-endian: 0x01,0x02 gives 258.
                                                if ((wspType == 131 || wspType == 132 || wspType == 133) && (wspData = manufacturerData.valueAt(0)).length > 16 && (wspData[7] & 255) == 1) {
                                                    otaCheckInfo = new WspOTAInfo();
                                                    otaCheckInfo.b = ((wspData[15] & 255) << 8) + (wspData[16] & 255);
                                                    otaCheckInfo.a = ScaleBleUtils.b(scanResult);
                                                    otaCheckInfo.s = wspData[5] & 255;
                                                    otaCheckInfo.x = wspData[6] & 255;
                                                    otaCheckInfo.y = scanResult.a.getAddress();
                                                } else {
                                                    otaCheckInfo = null;
                                                }
                                                if (otaCheckInfo != null) {
                                                    device.N = true;
                                                }
                                                wspType = ScaleBleUtils.a(scanResult);
                                                WspOTAInfo otaInfo;
                                                // This repeats the OTA parse without the byte-7
                                                // check. O, P and Q are filled whenever the data
                                                // reaches byte 16, even when N stays false.
                                                if (wspType != 131 && wspType != 132 && wspType != 133) {
                                                    otaInfo = null;
                                                } else {
                                                    otaInfo = new WspOTAInfo();
                                                    byte[] otaData = manufacturerData.valueAt(0);
                                                    if (otaData.length > 16) {
                                                        otaInfo.b = ((otaData[15] & 255) << 8) + (otaData[16] & 255);
                                                        otaInfo.a = ScaleBleUtils.b(scanResult);
                                                        otaInfo.s = otaData[5] & 255;
                                                        otaInfo.x = otaData[6] & 255;
                                                        otaInfo.y = scanResult.a.getAddress();
                                                    } else {
                                                        otaInfo = null;
                                                    }
                                                }
                                                if (otaInfo != null) {
                                                    device.O = otaInfo.s;
                                                    device.P = otaInfo.b;
                                                    device.Q = otaInfo.x;
                                                }
                                            }
                                        } else {
                                            device.h0 = 120;
                                            device.I = true;
                                            device.H = false;
                                            device.J = true;
                                        }
                                    } else {
                                        device.h0 = 130;
                                        device.H = false;
                                        device.J = true;
                                    }
                                } else {
                                    device.h0 = 130;
                                    device.H = false;
                                    device.J = false;
                                }
                            } else {
                                device.h0 = 120;
                                device.H = false;
                                device.J = true;
                            }
                        } else {
                            device.h0 = 120;
                            device.H = false;
                            device.J = false;
                        }
                    } else {
                        QNBleLogger.c(LogMessageBuilder.build("QNBleDevice", "设备不在可连接的蓝牙名列表中 " + scanResult.a.getAddress()));
                        device = null;
                    }
                } else {
                    QNBleLogger.a(LogMessageBuilder.build("QNScaleUtils", "不能连接其他设备，且扫描的设备内部型号不包含在设备信息表中：" + scanResult.a.getAddress() + ";defaultModel:" + defaultModel));
                    device = null;
                }
            }
            if (device == null) {
                return;
            }
            // index is the position of an existing entry with the same address, or -1 when the
            // device is new. The match is on address only.
            int index = -1;
            int position = 0;
            while (true) {
                if (position >= this.scanReceiver.devices.size()) {
                    break;
                } else if (((QNBleDevice) this.scanReceiver.devices.get(position)).a.equals(device.a)) {
                    index = position;
                    break;
                } else {
                    position++;
                }
            }
            QNBleLogger.a(LogMessageBuilder.build("DeviceReceiver", FormatHelper.concatIntString(index, "mDeviceReceiver--index ")));
            // A null config drops the device after the index lookup, so no result is posted.
            if (this.scanReceiver.config == null) {
                QNBleLogger.a(LogMessageBuilder.build("DeviceReceiver", "mDeviceReceiver--mQNConfig==null"));
                return;
            }
            // The list update and callback happen on the main thread. index is computed here and
            // may be stale by the time the task runs.
            this.scanReceiver.mainHandler.post(new ScanResultTask(this, device, scanResult, index));
        }
    }
}
