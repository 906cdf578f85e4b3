/*
 * Routes scale broadcasts to a scale data listener. deviceMap holds QNBleDevice values keyed by
 * the address sent in EXTRA_DEVICE_ADDRESS; it, dataListener, supportedModels and user are public
 * fields that onReceive expects to be set before broadcasts arrive. onReceive first maps the
 * action string to an index, then switches on that index. Most handlers look up the device for the
 * intent's address and, only when both the listener and the device exist, call onScaleEventChange
 * or a callback specific to QNWspScaleDataListener or QNUserScaleDataListener. Most handlers also
 * log the result whether or not a listener was called.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.ota.jieli.OutSideOtaLogger;
import com.dravanex.scale.wsp.model.recieve.UserDefinedDeleteResult;
import com.dravanex.scale.wsp.model.recieve.UserDeleteResult;
import com.dravanex.scale.wsp.model.recieve.UserRegisterResult;
import com.dravanex.scale.wsp.model.recieve.UserVisitResult;
import com.qn.device.listener.QNScaleDataListener;
import com.qn.device.listener.QNUserScaleDataListener;
import com.qn.device.listener.QNWspScaleDataListener;

import velrato.android.logging.Logger;
import sdk.nit.LogFormat;

import java.util.ArrayList;
import java.util.HashMap;

public class ScaleEventReceiver extends BroadcastReceiver {
    /**
     * Raw map from device address to QNBleDevice; every lookup casts the value, so any other value
     * type fails with a ClassCastException. It is read without a null check at the top of
     * onReceive, so it must be set before the first broadcast.
     */
    public HashMap deviceMap;
    /**
     * May be null; each handler that notifies it checks first. Its runtime type decides which
     * extra callbacks run, through instanceof tests for QNWspScaleDataListener and
     * QNUserScaleDataListener.
     */
    public QNScaleDataListener dataListener;
    /**
     * Model ids accepted for OTA events; cases 3 and 15 test the device's modeId against it, and
     * they dereference it without a null check once the listener and device are present.
     */
    public ArrayList<String> supportedModels;
    /**
     * Must be non-null for any dispatch to happen; a successful registration result overwrites its
     * unitType.
     */
    public QNUser user;

    /**
     * Checks run in a fixed order: a null intent is ignored silently, an empty deviceMap logs an
     * error and stops, then a null user logs an error and stops. With no devices and no user, only
     * the device error is logged.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (this.deviceMap.isEmpty()) {
            QNBleLogger.logError(LogFormat.format("ScaleEventReceiver", "当前绑定的设备为null"));
        } else if (this.user == null) {
            QNBleLogger.logError(LogFormat.format("ScaleEventReceiver", "当前绑定的用户为null"));
        } else {
            // A Java switch on a null String throws NullPointerException, so an intent whose
            // getAction() is null fails here instead of reaching the default case.
            String action = intent.getAction();
            // 65535 is the largest char value and matches none of the indices 0 to 19, so an
            // unrecognised action falls through to the second switch's default and does nothing.
            char actionIndex = 65535;
            // Several actions share one handler: indices 1 and 19 both parse a UserVisitResult, 4
            // and 7 a UserRegisterResult, and 9 and 17 a UserDefinedDeleteResult.
            switch (action) {
                case "com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION":
                    actionIndex = 0;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_VA_USER_VISIT_DATA":
                    actionIndex = 1;
                    break;
                case "com.dravanex.ble.BROADCAST_CONNECTION_STATE":
                    actionIndex = 2;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_GET_VA_SCALE_BLEVERSION":
                    actionIndex = 3;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_VA_USER_REGISTER_DATA":
                    actionIndex = 4;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_GET_DEVICE_SUPPORT_FUNCTION":
                    actionIndex = 5;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_SET_NORMAL_SCALE_MEASURE_FAT_RESULT":
                    actionIndex = 6;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_GET_USER_REGISTER_DATA":
                    actionIndex = 7;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_SET_USER_SCALE_CONFIG_RESULT":
                    actionIndex = 8;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_VA_USER_DELETE_DATA":
                    actionIndex = 9;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT":
                    actionIndex = 10;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_GET_WSP_RESET_RESULT":
                    actionIndex = 11;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_GET_USER_DELETE_DATA":
                    actionIndex = 12;
                    break;
                case "com.dravanex.scale.constant.EVENT_SCALE_BATTERY_NEW":
                    actionIndex = 13;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_SN":
                    actionIndex = 14;
                    break;
                case "com.dravanex.scale.constant.EVENT_SCALE_NOW_IN_OTA":
                    actionIndex = 15;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_GET_SN":
                    actionIndex = 16;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA":
                    actionIndex = 17;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE":
                    actionIndex = 18;
                    break;
                case "com.dravanex.scale.constant.BROADCAST_GET_USER_VISIT_DATA":
                    actionIndex = 19;
                    break;
            }
            // Each case ends in return, so no handler falls through into the next one.
            switch (actionIndex) {
                case 0: {
                    // The location flag, default false, is only written to the log;
                    // onGetBowLocation takes no arguments, so the looked-up device is not passed
                    // on.
                    boolean bowLocation = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_WSP_BOW_LOCATION", false);
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    // Both guards must hold: a listener is set and the intent's address maps to a
                    // registered device. A missing address extra makes get(null) return whatever
                    // is stored under the null key, normally nothing.
                    if (!(this.dataListener == null || this.deviceMap.get(address) == null)) {
                        Object realScaleInfoListener = this.dataListener;
                        // Only a WSP listener gets this callback; any other listener type gets
                        // just the log line below.
                        if (realScaleInfoListener instanceof QNWspScaleDataListener) {
                            QNWspScaleDataListener wspListener = (QNWspScaleDataListener) realScaleInfoListener;
                            QNBleDevice device = (QNBleDevice) this.deviceMap.get(address);
                            wspListener.onGetBowLocation();
                        }
                    }
                    QNBleLogger.logInfo(LogFormat.format("ScaleEventReceiver", "WSP秤同步地理位置结果: " + bowLocation));
                    return;
                }
                case 1:
                case 19: {
                    // A missing result extra logs an error and returns before the listener is
                    // touched.
                    UserVisitResult userVisitResult = (UserVisitResult) intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_VISIT_DATA");
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    if (userVisitResult == null) {
                        QNBleLogger.logError(LogFormat.format("ScaleEventReceiver", "用户管理秤访问用户结果: userVisitResult 对象为null"));
                        return;
                    }
                    if (!(this.dataListener == null || this.deviceMap.get(address) == null)) {
                        // The listener receives only the device; the result code reaches the log
                        // line below but not the listener.
                        int resultCode = userVisitResult.resultCode;
                        this.dataListener.onScaleEventChange((QNBleDevice) this.deviceMap.get(address));
                    }
                    QNBleLogger.logInfo(LogFormat.format("ScaleEventReceiver", "用户管理秤用户访问结果: " + userVisitResult.resultCode));
                    return;
                }
                case 2: {
                    // With no state extra the value is 0, which matches no case, so nothing is
                    // called or logged. States 20, 21 and 22 each notify the listener in the same
                    // way and differ only in the message logged.
                    int connectionState = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    switch (connectionState) {
                        case 20:
                            if (!(this.dataListener == null || this.deviceMap.get(address) == null)) {
                                this.dataListener.onScaleEventChange((QNBleDevice) this.deviceMap.get(address));
                            }
                            QNBleLogger.logInfo(LogFormat.format("ScaleEventReceiver", "蓝牙秤正在设置WIFI"));
                            return;
                        case 21:
                            if (!(this.dataListener == null || this.deviceMap.get(address) == null)) {
                                this.dataListener.onScaleEventChange((QNBleDevice) this.deviceMap.get(address));
                            }
                            QNBleLogger.logInfo(LogFormat.format("ScaleEventReceiver", "蓝牙秤设置WIFI失败"));
                            return;
                        case 22:
                            if (!(this.dataListener == null || this.deviceMap.get(address) == null)) {
                                this.dataListener.onScaleEventChange((QNBleDevice) this.deviceMap.get(address));
                            }
                            QNBleLogger.logInfo(LogFormat.format("ScaleEventReceiver", "蓝牙秤设置WIFI成功"));
                            return;
                        default:
                            return;
                    }
                }
                case 3: {
                    // The version, default 0, is written to the OTA log before any check, so it is
                    // recorded even when no listener or device exists.
                    int bleVersion = intent.getIntExtra("com.dravanex.scale.constant.EXTRA_OTA_BLE_VERSION", 0);
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    OutSideOtaLogger.log("SDK 收到 bleVersion " + bleVersion);
                    if (!(this.dataListener == null || this.deviceMap.get(address) == null)) {
                        // Once listener and device are found, the handler returns from this branch
                        // whether or not the model matches, so the diagnostic logs below run only
                        // when one of them is missing.
                        if (this.supportedModels.contains(((QNBleDevice) this.deviceMap.get(address)).modeId)) {
                            // The device is looked up, but no listener is notified.
                            QNBleDevice device = (QNBleDevice) this.deviceMap.get(address);
                            return;
                        } else {
                            // Logs the device's modeId when it is not in supportedModels.
                            OutSideOtaLogger.log("BROADCAST_GET_VA_SCALE_INFO 不符合内部型号 此设备内部型号" + ((QNBleDevice) this.deviceMap.get(address)).modeId);
                            return;
                        }
                    }
                    // Logs which guard failed. For example, with a listener set but an unknown
                    // address, the first line ends in false and the second in the address followed
                    // by true.
                    StringBuilder listenerMessage = new StringBuilder();
                    listenerMessage.append("BROADCAST_GET_VA_SCALE_INFO mDataListener是否为空 ");
                    listenerMessage.append(this.dataListener == null);
                    OutSideOtaLogger.log(listenerMessage.toString());
                    OutSideOtaLogger.log(new StringBuilder("BROADCAST_GET_VA_SCALE_INFO mCurDevice是否为空 ").append(address).append(" ")
                            .append(this.deviceMap.get(address) == null).toString());
                    return;
                }
                case 4:
                case 7: {
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    UserRegisterResult userRegisterResult = (UserRegisterResult) intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_REGISTER_DATA");
                    // Unlike the other result handlers, a missing registration result is logged at
                    // info level rather than as an error.
                    if (userRegisterResult == null) {
                        QNBleLogger.logInfo(LogFormat.format("ScaleEventReceiver", "用户管理秤注册用户结果: userRegisterResult对象为null"));
                        return;
                    }
                    if (!(this.dataListener == null || this.deviceMap.get(address) == null)) {
                        boolean success = userRegisterResult.success;
                        // onScaleEventChange fires for every listener type before the success
                        // check; the type-specific callback below runs only when success is true.
                        this.dataListener.onScaleEventChange((QNBleDevice) this.deviceMap.get(address));
                        Object realScaleInfoListener = this.dataListener;
                        // The WSP test comes first, so a listener implementing both interfaces
                        // gets onWspUserRegistered and never onUserRegistered.
                        if (!(realScaleInfoListener instanceof QNWspScaleDataListener)) {
                            if ((realScaleInfoListener instanceof QNUserScaleDataListener) && userRegisterResult.success) {
                                HashMap map = this.deviceMap;
                                if (!(map == null || this.user == null)) {
                                    // The unit is copied onto the shared user before the callback,
                                    // so the user already holds the scale's unitType when the
                                    // callback runs.
                                    this.user.unitType = userRegisterResult.unitType;
                                    QNUserScaleDataListener userScaleListener = (QNUserScaleDataListener) realScaleInfoListener;
                                    QNBleDevice device = (QNBleDevice) this.deviceMap.get(address);
                                    userScaleListener.onUserRegistered();
                                }
                            }
                        } else if (userRegisterResult.success && this.deviceMap != null && this.user != null) {
                            // Same unit copy as in the user-scale branch, done before
                            // onWspUserRegistered.
                            this.user.unitType = userRegisterResult.unitType;
                            QNWspScaleDataListener wspListener = (QNWspScaleDataListener) realScaleInfoListener;
                            QNBleDevice device = (QNBleDevice) this.deviceMap.get(address);
                            wspListener.onWspUserRegistered();
                        }
                    }
                    // The success flag is logged even when no listener or device was found.
                    QNBleLogger.logInfo(LogFormat.format("ScaleEventReceiver", "用户管理秤注册用户结果: " + userRegisterResult.success));
                    return;
                }
                case 5: {
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    // This handler needs no listener; it only updates the device. The control-fat
                    // flag is stored in hasBmi and the identify-weight flag in hasWater, each
                    // false when its extra is absent.
                    boolean supportControlFat = intent.getBooleanExtra("extra_is_support_control_fat_measurement", false);
                    boolean supportIdentifyWeight = intent.getBooleanExtra("extra_is_support_identify_weight", false);
                    QNBleDevice device = (QNBleDevice) this.deviceMap.get(address);
                    // An address with no registered device changes nothing and logs nothing.
                    if (device != null) {
                        device.hasBmi = supportControlFat;
                        device.hasWater = supportIdentifyWeight;
                        QNBleLogger.logInfo(LogFormat.format("设置 isSupportControlFatMeasurement " + supportControlFat));
                        QNBleLogger.logInfo(LogFormat.format("设置 isSupportIdentifyWeight " + supportIdentifyWeight));
                        return;
                    }
                    return;
                }
                case 6: {
                    // The fat result is read but not passed on; the listener only learns which
                    // device changed, and nothing is logged.
                    boolean fatResult = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_SET_NORMAL_SCALE_MEASURE_FAT_RESULT", false);
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    if (this.dataListener != null && this.deviceMap.get(address) != null) {
                        this.dataListener.onScaleEventChange((QNBleDevice) this.deviceMap.get(address));
                        return;
                    }
                    return;
                }
                case 8: {
                    // As in case 6, the config result stays local and nothing is logged.
                    boolean configResult = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_SET_USER_SCALE_CONFIG_RESULT", false);
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    if (this.dataListener != null && this.deviceMap.get(address) != null) {
                        this.dataListener.onScaleEventChange((QNBleDevice) this.deviceMap.get(address));
                        return;
                    }
                    return;
                }
                case 9:
                case 17: {
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    // Both actions read the same extra key and parse it as
                    // UserDefinedDeleteResult, so a missing extra on either one logs the same
                    // error.
                    UserDefinedDeleteResult userDefinedDeleteResult = (UserDefinedDeleteResult) intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_DEFINED_DELETE_DATA");
                    if (userDefinedDeleteResult == null) {
                        QNBleLogger.logError(LogFormat.format("ScaleEventReceiver", "用户管理秤自定义删除用户结果: UserDefinedDeleteResult 对象为null"));
                        return;
                    }
                    if (!(this.dataListener == null || this.deviceMap.get(address) == null)) {
                        boolean success = userDefinedDeleteResult.success;
                        this.dataListener.onScaleEventChange((QNBleDevice) this.deviceMap.get(address));
                    }
                    QNBleLogger.logInfo(LogFormat.format("ScaleEventReceiver", "用户管理秤自定义删除用户结果: " + userDefinedDeleteResult.success));
                    return;
                }
                case 12: {
                    // The plain delete result uses its own extra key and the UserDeleteResult
                    // type, unlike the user-defined delete cases 9 and 17.
                    UserDeleteResult userDeleteResult = (UserDeleteResult) intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_DELETE_DATA");
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    if (userDeleteResult == null) {
                        QNBleLogger.logError(LogFormat.format("ScaleEventReceiver", "WSP秤删除用户结果: UserDeleteResult 对象为null"));
                        return;
                    }
                    if (!(this.dataListener == null || this.deviceMap.get(address) == null)) {
                        int resultCode = userDeleteResult.resultCode;
                        this.dataListener.onScaleEventChange((QNBleDevice) this.deviceMap.get(address));
                    }
                    QNBleLogger.logInfo(LogFormat.format("ScaleEventReceiver", "WSP秤删除用户结果: " + userDeleteResult.resultCode));
                    return;
                }
                case 10: {
                    // Same shape as cases 6 and 8: the flag stays local, the listener gets the
                    // device, and nothing is logged.
                    boolean identifyWeightResult = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_UPDATE_IDENTIFY_WEIGHT", false);
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    if (this.dataListener != null && this.deviceMap.get(address) != null) {
                        this.dataListener.onScaleEventChange((QNBleDevice) this.deviceMap.get(address));
                        return;
                    }
                    return;
                }
                case 11: {
                    // Only a WSP listener gets onResetResult; the reset flag is neither passed nor
                    // logged, and other listener types see nothing.
                    boolean resetResult = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_GET_WSP_RESET_RESULT", false);
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    if (!(this.dataListener == null || this.deviceMap.get(address) == null)) {
                        Object realScaleInfoListener = this.dataListener;
                        if (realScaleInfoListener instanceof QNWspScaleDataListener) {
                            QNWspScaleDataListener wspListener = (QNWspScaleDataListener) realScaleInfoListener;
                            QNBleDevice device = (QNBleDevice) this.deviceMap.get(address);
                            wspListener.onResetResult();
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 13: {
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    // Level and low flag default to 0 and false when absent; neither leaves this
                    // method.
                    int batteryLevel = intent.getIntExtra("extra_battery_level_new", 0);
                    boolean batteryLow = intent.getBooleanExtra("extra_battery_is_low_level_new", false);
                    if (this.dataListener != null && this.deviceMap.get(address) != null) {
                        // The device is looked up, but no listener is notified.
                        QNBleDevice device = (QNBleDevice) this.deviceMap.get(address);
                        return;
                    }
                    return;
                }
                case 14: {
                    // The serial is null if the extra is absent, in which case the log shows the
                    // text null.
                    String bowSn = intent.getStringExtra("com.dravanex.scale.constant.EXTRA_GET_WSP_BOW_SN");
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    if (!(this.dataListener == null || this.deviceMap.get(address) == null)) {
                        Object realScaleInfoListener = this.dataListener;
                        if (realScaleInfoListener instanceof QNWspScaleDataListener) {
                            QNWspScaleDataListener wspListener = (QNWspScaleDataListener) realScaleInfoListener;
                            QNBleDevice device = (QNBleDevice) this.deviceMap.get(address);
                            wspListener.onGetBowSn();
                        }
                    }
                    QNBleLogger.logInfo(LogFormat.format("ScaleEventReceiver", "WSP秤获取SN结果: " + bowSn));
                    return;
                }
                case 15: {
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    // Receipt is written to the OTA log before any check.
                    OutSideOtaLogger.log("SDK 收到 EVENT_SCALE_NOW_IN_OTA");
                    // The null checks come before the modeId lookup because a missing device would
                    // make that cast and dereference throw.
                    if (this.dataListener == null || this.deviceMap.get(address) == null) {
                        StringBuilder listenerMessage = new StringBuilder();
                        listenerMessage.append("EVENT_SCALE_NOW_IN_OTA mDataListener是否为空 ");
                        listenerMessage.append(this.dataListener == null);
                        OutSideOtaLogger.log(listenerMessage.toString());
                        OutSideOtaLogger.log(new StringBuilder("EVENT_SCALE_NOW_IN_OTA mCurDevice是否为空 ").append(address).append(" ")
                                .append(this.deviceMap.get(address) == null).toString());
                        return;
                    } else if (this.supportedModels.contains(((QNBleDevice) this.deviceMap.get(address)).modeId)) {
                        // Only this handler calls onScaleStateChange rather than
                        // onScaleEventChange, and only for models listed in supportedModels.
                        this.dataListener.onScaleStateChange((QNBleDevice) this.deviceMap.get(address));
                        return;
                    } else {
                        OutSideOtaLogger.log("EVENT_SCALE_NOW_IN_OTA 不符合内部型号 此设备内部型号" + ((QNBleDevice) this.deviceMap.get(address)).modeId);
                        return;
                    }
                }
                case 16: {
                    String sn = intent.getStringExtra("com.dravanex.scale.constant.EXTRA_GET_SN");
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    if (this.dataListener != null && this.deviceMap.get(address) != null) {
                        // No listener method runs here even when one is set; the device's toString
                        // is written to the debug log under the bluetoothDebug tag instead.
                        Logger.logWithTag("onScaleEventChange: " + ((QNBleDevice) this.deviceMap.get(address)), "bluetoothDebug");
                    }
                    // The serial is logged whether or not the device was found.
                    QNBleLogger.logInfo(LogFormat.format("ScaleEventReceiver", "公版蓝牙秤获取SN结果: " + sn));
                    return;
                }
                case 18: {
                    String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                    if (this.dataListener != null && this.deviceMap.get(address) != null) {
                        // The sync result is read and discarded; the listener receives only the
                        // device.
                        intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_ON_SYNC_USER_RESULT", false);
                        this.dataListener.onScaleEventChange((QNBleDevice) this.deviceMap.get(address));
                        return;
                    }
                    return;
                }
                // Reached only by unrecognised actions, whose index stayed 65535; nothing happens.
                default:
            }
        }
    }
}
