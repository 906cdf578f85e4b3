/*
 * Acts as the SDK entry point, reached as one process-wide instance through getInstance. initSdk
 * checks BLE support and stores the caller's callback, then starts ConfigLoadTask. That task
 * decodes a config file, may refresh it from the network at most every 30 minutes per appId, and
 * ends in validatePackage. validatePackage compares the appId and this app's package name with the
 * decoded data and sets the static sdkInitialized and lastCheckStatus, which buildUser reads
 * before it will create a user. initSdk and setBleDeviceDiscoveryListener attach broadcast
 * receivers for connection events, adapter state and scan events, replacing any receivers
 * registered earlier.
 */
package com.qn.device.out;


import app.ble.receiver.BleEventReceiver;
import app.ble.receiver.BluetoothStateReceiver;
import app.ble.receiver.ScanReceiver;

import sdk.nit.AlgorithmMatcher;
import sdk.nit.DateUtils;
import sdk.nit.DeviceTypeResolver;
import sdk.nit.FileDataParser;
import sdk.nit.FileIo;
import sdk.nit.LogFormat;
import sdk.nit.NetRequest;
import sdk.nit.PrefsHolder;
import sdk.nit.WeakApiTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.scanner.ScanConfig;
import com.dravanex.qnble.scanner.ScanConfigManager;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.qn.device.bean.FileData;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNUnit;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNResultCallback;
import com.yl.pack.YLPacker;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class QNBleApi implements QNUnit {
    /**
     * True only after validatePackage reaches OK; every validatePackage call first resets it to
     * false, and buildUser refuses to build a user while it is false.
     */
    public static boolean sdkInitialized;
    /**
     * Written by failing buildUser calls, checkBle failures, initSdk, validatePackage and
     * ConfigLoadTask; a successful buildUser leaves it unchanged.
     */
    public static CheckStatus lastCheckStatus = CheckStatus.ERROR_NOT_INIT_SDK;

    /**
     * Package names split from the config file's comma-separated list; when empty, validatePackage
     * accepts any package, otherwise this app's package must equal one entry exactly.
     */
    public final ArrayList allowedPackages;
    public final Context appContext;
    /**
     * Process-wide PrefsHolder over the 'qn_sdk_config' preferences, where ConfigLoadTask stores,
     * keyed by appId, the time in milliseconds of the last accepted network refresh.
     */
    public final PrefsHolder sdkConfig;

    // 当前用户
    public QNUser currentUser;
    // 当前设备
    public QNBleDevice currentDevice;

    // 设备扫描监听器
    public QNBleDeviceDiscoveryListener discoveryListener;
    // SDK 内部扫描接收器
    public ScanReceiver scanReceiver;
    /**
     * Registered with the application context in initSdk, because the adapter STATE_CHANGED
     * broadcast comes from the system and does not pass through LocalBroadcastManager.
     */
    public BluetoothStateReceiver bluetoothStateReceiver;
    // SDK 内部连接事件接收器
    public BleEventReceiver connectionReceiver;

    // AppId（在 initSdk 中设置）
    public String appId;
    /**
     * Set by initSdk, read at the start of ConfigLoadTask.background, and set back to null in
     * postExecute.
     */
    public QNResultCallback initCallback;
    // 内部 bleScale 实例
    public BleUser bleUser;
    public BleScale bleScale;
    public DeviceAdapter deviceAdapter;
    public DeviceController deviceController;

    /**
     * Works only with the application context, so the long-lived singleton never holds a
     * shorter-lived context. Each construction also replaces SharedInstance's QNConfig with a
     * fresh one, which discards whatever settings it held before.
     */
    public QNBleApi(Context context) {
        allowedPackages = new ArrayList();
        appContext = context.getApplicationContext();
        Context appCtx = context.getApplicationContext();
        handler = new WeakContextHandler(appCtx);
        Context configContext = context.getApplicationContext();
        // 首次使用时创建共享的 SDK 配置存储
        if (PrefsHolder.instance == null) {
            Context prefsContext = configContext.getApplicationContext();
            PrefsHolder store = new PrefsHolder();
            store.preferences = prefsContext.getSharedPreferences("qn_sdk_config", 0);
            PrefsHolder.instance = store;
        }
        sdkConfig = PrefsHolder.instance;
        SharedInstance.getInstance().config = new QNConfig();
    }

    public final WeakContextHandler handler;

    /**
     * Keeps its context through a WeakReference so queued messages do not stop that context from
     * being garbage-collected.
     */
    public static class WeakContextHandler extends Handler {
        public final WeakReference<Context> contextRef;

        public WeakContextHandler(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public final void handleMessage(Message msg) {
            Context context = contextRef.get();
        }
    }

    /**
     * Checks the arguments in a fixed order and stops at the first failure, which is stored in
     * lastCheckStatus and reported through callback; null is then returned. On success the
     * callback receives OK's message and the new QNUser is returned. Shape and goal are fixed to
     * SHAPE_NONE and GOAL_NONE, and the remaining setUserInfo arguments are 0.0, 0, 0 and null.
     */
    public static QNUser buildUser(@NonNull String userId, int height, @NonNull String gender,
                                    @NonNull java.util.Date birthday, int type, @NonNull QNResultCallback callback) {
        UserShape userShape = UserShape.SHAPE_NONE;
        UserGoal userGoal = UserGoal.GOAL_NONE;
        QNUser qnUser = null;
        CheckStatus checkStatus = com.qn.device.constant.CheckStatus.ERROR_NOT_INIT_SDK;
        if (!sdkInitialized) {
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "buildUser--还未初始化SDK就调用了此方法"));
        } else if (userShape == null) {
            checkStatus = com.qn.device.constant.CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "buildUser--userShape==null"));
        } else if (userGoal == null) {
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "buildUser--userGoal==null"));
        } else if (!gender.equals("male")
                && !gender.equals("female")) {
            checkStatus = CheckStatus.ERROR_USER_GENDER;
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "buildUser--设置gender异常;gender:" + gender));
        } else if (userId == null) {
            checkStatus = CheckStatus.ERROR_USER_ID_EMPTY;
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "buildUser--userId==null"));
        } else if (birthday == null) {
            checkStatus = CheckStatus.ERROR_USER_BIRTHDAY;
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "buildUser--birthDay==null"));
        } else if (DateUtils.getYearsSince(birthday) < 0) {
            checkStatus = CheckStatus.ERROR_USER_BIRTHDAY;
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "buildUser--设置birthDay异常;birthDay:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(birthday)));
        } else if (type != 0 && type != 1) {
            checkStatus = CheckStatus.ERROR_USER_ATHLETE_TYPE;
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "buildUser--模式设置参数异常"));
        } else if (AlgorithmMatcher.calculateScore(userShape, userGoal) == -1) {
            checkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "buildUser--算法匹配失败:userShape:" + userShape.getCode() + ";userGoal:" + userGoal.getCode()));
        } else {
            qnUser = new QNUser();
            qnUser.setUserInfo(userId, height, gender, birthday, type, userShape, userGoal, 0.0, 0, 0, null);
            CheckStatus okStatus = CheckStatus.OK;
            okStatus.getCode();
            callback.onResult(okStatus.getMsg());
            return qnUser;
        }

        lastCheckStatus = checkStatus;
        checkStatus.getCode();
        callback.onResult(lastCheckStatus.getMsg());

        return qnUser;
    }

    /**
     * Lazily creates the instance on the first call; later calls return that same object whatever
     * context they pass.
     */
    public static QNBleApi getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (InstanceHolder.instance == null) {
            InstanceHolder.instance = new QNBleApi(applicationContext);
        }
        return InstanceHolder.instance;
    }

    /**
     * Reapplies a saved config file without any callback. The text has its newlines stripped, is
     * decoded by YLPacker and parsed, and is dropped silently unless its appId matches ours
     * ignoring case and its package list is empty or contains our package name. Accepted data
     * replaces DeviceTypeResolver's data and allowedPackages, and validatePackage(null) then
     * updates sdkInitialized and lastCheckStatus without notifying anyone.
     */
    public final void loadConfigFile(@NonNull String str) {
        if (!FileIo.isFileAvailable(this.appContext, str)) {
            return;
        }
        String readText = FileIo.readText(this.appContext, str).replaceAll("\\n", "").trim();
        if (readText == null) {
            return;
        }
        if (readText.isEmpty()) {
            return;
        }
        QNBleLogger.logDebug(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "decodeFileDataNet"));
        String decoded = YLPacker.decode(readText);
        FileData parseFileData = FileDataParser.parseFileData(decoded);
        if (parseFileData == null) {
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "decodeFileData--解析出来的数据异常：" + decoded));
            return;
        }
        QNBleLogger.logDebug(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "decodeFileData--fileData：" + parseFileData));
        // This package test is a substring match on the raw list, while validatePackage compares
        // whole entries. With the list "com.a.app,com.b" and the package "com.a", this test
        // passes, but no entry equals "com.a", so validatePackage ends with ERROR_PACKAGE_NAME.
        if (!this.appId.equalsIgnoreCase(parseFileData.appId) ||
            (!TextUtils.isEmpty(parseFileData.packageNameArray) && !parseFileData.packageNameArray.contains(this.appContext.getPackageName()))) {
            return;
        }

        DeviceTypeResolver.loadFileData(parseFileData);
        this.allowedPackages.clear();
        if (!TextUtils.isEmpty(parseFileData.packageNameArray)) {
            // Entries are split on commas without trimming, so an entry " com.b" with a leading
            // space will not equal "com.b".
            this.allowedPackages.addAll(Arrays.asList(parseFileData.packageNameArray.split(",")));
        }
        validatePackage(null);
    }

    /**
     * Only a missing BLE feature is reported synchronously. Every other outcome reaches
     * callback.onResult later from ConfigLoadTask. Receivers are registered on every call, even when
     * the task fails to start, replacing those registered by an earlier call.
     */
    public final void initSdk(@NonNull QNResultCallback callback) {
        if (!BleUtils.isBleSupported(this.appContext)) {
            lastCheckStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            lastCheckStatus.getCode();
            callback.onResult(lastCheckStatus.getMsg());
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "initSdk--手机设备不支持蓝牙BLE"));
            return;
        }

        // Set before the task starts, because ConfigLoadTask and validatePackage compare the
        // file's appId with this field; BleScaleData gets the same value statically.
        appId = "YOUR_APP_ID";
        BleScaleData.NOW_APP_ID = "YOUR_APP_ID";

        try {
            initCallback = callback;
            // The asset path becomes params[0] of ConfigLoadTask.background, which reads and
            // checks the file and reports through initCallback.
            new ConfigLoadTask(this).execute(new String[]{"file:///android_asset/sample_scale_config.qn"});
        } catch (Exception e) {
            e.printStackTrace();
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "读取文件数据异常：" + e));
            lastCheckStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            lastCheckStatus.getCode();
            callback.onResult(lastCheckStatus.getMsg());
        }

        if (connectionReceiver != null) {
            LocalBroadcastManager.getInstance(this.appContext).unregisterReceiver(connectionReceiver);
        }
        if (bluetoothStateReceiver != null) {
            appContext.unregisterReceiver(bluetoothStateReceiver);
        }
        // Connection events arrive as local broadcasts within this app, so this receiver is
        // registered through LocalBroadcastManager.
        connectionReceiver = new BleEventReceiver();
        IntentFilter connectionFilter = new IntentFilter();
        connectionFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        connectionFilter.addAction("com.dravanex.ble.BROADCAST_ERROR");
        connectionFilter.addAction("com.dravanex.ble.BROADCAST_SERVICES_DISCOVERED");
        connectionFilter.addAction("com.dravanex.ble.BROADCAST_ON_START_INTERACTING");
        connectionFilter.addAction("com.dravanex.ble.DEVICE_READY");
        connectionFilter.addAction("com.dravanex.ble.BROADCAST_CONNECT_OUTTIME");
        LocalBroadcastManager.getInstance(this.appContext).registerReceiver(connectionReceiver, connectionFilter);
        // 注册蓝牙状态变化接收器，监听蓝牙开关
        bluetoothStateReceiver = new BluetoothStateReceiver();
        IntentFilter stateFilter = new IntentFilter();
        stateFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        appContext.registerReceiver(bluetoothStateReceiver, stateFilter);
    }

    /**
     * Returns true only when BLE is supported, Bluetooth is on and, where scanning needs location,
     * both coarse and fine location permissions are granted. Each failure stores its status,
     * reports it to callback and returns false; success does not call the callback. A disabled
     * location setting is only logged and still yields true.
     */
    public final boolean checkBle(@NonNull com.qn.device.listener.QNResultCallback callback) {
        CheckStatus checkStatus;
        if (!BleUtils.isBleSupported(this.appContext)) {
            checkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            lastCheckStatus = checkStatus;
            checkStatus.getCode();
            callback.onResult(checkStatus.getMsg());
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "checkBle--不支持蓝牙BLE"));
            return false;
        } else if (!BleUtils.isBluetoothOpen(this.appContext)) {
            checkStatus = CheckStatus.ERROR_BLUETOOTH_CLOSED;
            lastCheckStatus = checkStatus;
            checkStatus.getCode();
            callback.onResult(checkStatus.getMsg());
            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "checkBle--没有开启蓝牙"));
            return false;
        } else {
            QNConfig config = SharedInstance.getInstance().config;
            // When isScanWithoutLocation reports true, the permission and location-mode checks are
            // skipped entirely.
            if (!BleUtils.isScanWithoutLocation(this.appContext)) {
                if (!BleUtils.hasPermission(this.appContext, "android.permission.ACCESS_COARSE_LOCATION") || !BleUtils.hasPermission(this.appContext, "android.permission.ACCESS_FINE_LOCATION")) {
                    checkStatus = CheckStatus.ERROR_LOCATION_PERMISSION;
                    lastCheckStatus = checkStatus;
                    checkStatus.getCode();
                    callback.onResult(checkStatus.getMsg());
                    QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "checkBle--没有定位权限"));
                    return false;
                } else {
                    int i = 0;
                    try {
                        // location_mode 0 is Settings.Secure.LOCATION_MODE_OFF; a missing setting
                        // leaves i at 0 and is logged the same way.
                        i = Settings.Secure.getInt(this.appContext.getContentResolver(), "location_mode");
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (i == 0) {
                        QNBleLogger.logInfo(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "checkBle--没有开启定位功能，可能导致扫描不到设备"));
                    }
                }
            }
            return true;
        }
    }

    /**
     * 设置设备扫描监听器
     * @param listener 设备扫描监听器
     */
    public final void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener listener) {
        // The previous scan receiver is unregistered first so that only one receiver delivers scan
        // events; an exception there is printed and ignored, so the new listener is still
        // installed.
        if (scanReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(scanReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        discoveryListener = listener;
        // Each call builds a new ScanReceiver bound to this listener, the shared handler and the
        // application context, filtered to device-appear, scan start, scan stop and scan-failure
        // broadcasts.
        scanReceiver = new ScanReceiver(listener, handler, appContext);
        IntentFilter scanFilter = new IntentFilter();
        scanFilter.addAction("action_device_appear");
        scanFilter.addAction("action_start_scan");
        scanFilter.addAction("action_stop_scan");
        scanFilter.addAction("action_scan_fail");
        LocalBroadcastManager.getInstance(appContext).registerReceiver(scanReceiver, scanFilter);

        QNBleLogger.logInfo(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener成功"));
    }

    /**
     * appId must equal DeviceTypeResolver.appId exactly, which is case-sensitive, unlike the
     * ignore-case test in loadConfigFile and ConfigLoadTask. After that, an empty allowedPackages
     * accepts any package, and a non-empty one needs an exact match with this app's package.
     * callback may be null; when given, it receives the resulting status's message whether that
     * status is OK or not.
     */
    public final void validatePackage(QNResultCallback callback) {
        CheckStatus checkStatus;
        boolean equals = this.appId != null && this.appId.equals(DeviceTypeResolver.appId);
        // Reset before checking so that a failed check never leaves a true value from an earlier
        // run in place.
        sdkInitialized = false;
        if (equals) {
            if (this.allowedPackages.isEmpty()) {
                checkStatus = CheckStatus.OK;
            } else {
                checkStatus = CheckStatus.ERROR_PACKAGE_NAME;

                String packageName = this.appContext.getPackageName();
                Iterator it = this.allowedPackages.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (((String) it.next()).equals(packageName)) {
                        checkStatus = CheckStatus.OK;
                        break;
                    }
                }
            }
        } else {
            checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
        }
        lastCheckStatus = checkStatus;
        // On OK, a default ScanConfig is assigned to ScanConfigManager, replacing any scan
        // settings it held before.
        if (lastCheckStatus.equals(CheckStatus.OK)) {
            ScanConfigManager scanConfigManager = ScanConfigManager.getInstance();
            ScanConfig scanConfig = new ScanConfig.ScanConfigBuilder().build();
            scanConfigManager.scanConfig = scanConfig;
            sdkInitialized = true;
            if (callback != null) {
                lastCheckStatus.getCode();
                callback.onResult(lastCheckStatus.getMsg());
            }
            QNBleLogger.logInfo(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "包名校验成功"));
            return;
        }
        sdkInitialized = false;
        if (callback != null) {
            lastCheckStatus.getCode();
            callback.onResult(lastCheckStatus.getMsg());
        }
        QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "包名校验失败：" + lastCheckStatus.getMsg()));
    }

    /**
     * Runs the file check for initSdk, receiving the QNBleApi as the object passed to each step.
     * When the path is non-empty and a callback is set, each return path calls onResult exactly
     * once; otherwise the task only logs.
     */
    public static class ConfigLoadTask extends WeakApiTask {
        @Override
        public final void background(Object obj, Object[] params) {
            String[] paths = (String[]) params;
            QNBleApi api = (QNBleApi) obj;
            if (!TextUtils.isEmpty(paths[0])) {
                QNResultCallback callback = api.initCallback;
                if (callback != null) {
                    String path = paths[0];
                    if (!FileIo.isFileAvailable(api.appContext, path)) {
                        QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "initSdk--初始化文件地址错误,firstDataFilePath:" + path));
                    } else {
                        String readText = FileIo.readText(api.appContext, path).replaceAll("\\n", "").trim();
                        QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "initSdk--初始化文件读取数据:" + readText + "；isLocal：false"));
                        if (readText == null) {
                            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "initSdk--初始化文件地址错误"));
                        } else {
                            if (!readText.isEmpty()) {
                                String decoded = YLPacker.decode(readText);
                                FileData parseFileData = FileDataParser.parseFileData(decoded);
                                CheckStatus checkStatus;
                                if (parseFileData == null) {
                                    QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "decodeFileData--解析出来的数据异常：" + decoded));
                                    // A file that is present but does not parse gives
                                    // ERROR_INIT_FILE, distinct from the ERROR_FIRST_DATA_FILE_URI
                                    // used below for a missing or empty file.
                                    checkStatus = CheckStatus.ERROR_INIT_FILE;
                                } else {
                                    QNBleLogger.logDebug(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "decodeFileData--fileData：" + parseFileData));
                                    if (!api.appId.equalsIgnoreCase(parseFileData.appId)) {
                                        checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
                                    } else if (TextUtils.isEmpty(parseFileData.packageNameArray) || parseFileData.packageNameArray.contains(api.appContext.getPackageName())) {
                                        DeviceTypeResolver.loadFileData(parseFileData);
                                        // serverType 为 0 时联网校验配置文件
                                        boolean onlineCheck = parseFileData.serverType == 0;
                                        api.allowedPackages.clear();
                                        if (!TextUtils.isEmpty(parseFileData.packageNameArray)) {
                                            api.allowedPackages.addAll(Arrays.asList(parseFileData.packageNameArray.split(",")));
                                        }
                                        if (onlineCheck) {
                                            QNBleLogger.logInfo(LogFormat.format("decodeFileData--联网检查配置文件合法性"));
                                            // The callback gets its single result here, from the
                                            // bundled file; the network refresh below only updates
                                            // state silently through loadConfigFile.
                                            api.validatePackage(callback);
                                            String appId = api.appId;
                                            long currentTimeMillis = System.currentTimeMillis();
                                            // Allows one refresh per 30 minutes (1,800,000 ms) per
                                            // appId. With no stored time getLong returns 0, so the
                                            // first run always requests; a time stored 1,200,000
                                            // ms ago skips the request and goes to loadConfigFile
                                            // at the end.
                                            if (currentTimeMillis - api.sdkConfig.preferences.getLong(appId, 0L) < 1800000) {
                                                QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "距离上次更新不足 30min"));
                                            } else {
                                                try {
                                                    String encryptedResponse = NetRequest.initSdk(appId);
                                                    String response = YLPacker.decode(encryptedResponse);
                                                    QNBleLogger.logDebug(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "请求结果:", response));
                                                    String string = new JSONObject(response).getString("code");
                                                    // Code "50000" sets ERROR_INVALIDATE_APP_ID in
                                                    // lastCheckStatus and returns without loading the
                                                    // saved file or calling the callback again;
                                                    // sdkInitialized keeps the value validatePackage
                                                    // just set.
                                                    if (string.equalsIgnoreCase("50000")) {
                                                        lastCheckStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
                                                        return;
                                                    } else if (string.equalsIgnoreCase("20001")) {
                                                        QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "请求服务器数据时，服务器提示频繁"));
                                                        return;
                                                    } else {
                                                        // The timestamp is committed before the file is
                                                        // written, so a failed write still blocks another
                                                        // request for 30 minutes.
                                                        currentTimeMillis = System.currentTimeMillis();
                                                        SharedPreferences.Editor editor = api.sdkConfig.preferences.edit();
                                                        editor.putLong(appId, currentTimeMillis);
                                                        editor.commit();
                                                        // The response is saved still encoded, and
                                                        // loadConfigFile decodes it the same way as the
                                                        // bundled file.
                                                        if (!FileIo.writeSdkFile(api.appContext, encryptedResponse)) {
                                                            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "写文件到本地时出错"));
                                                            throw new Exception("写文件到本地时出错");
                                                        }
                                                        api.loadConfigFile(FileIo.getSdkFilePath(api.appContext));
                                                        return;
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                            // Reached after the throttle check or after any
                                            // exception in the request, decoding, JSON parsing or
                                            // file write; whatever SDK file was saved before is
                                            // applied, and loadConfigFile returns with no change
                                            // if that file is not available.
                                            api.loadConfigFile(FileIo.getSdkFilePath(api.appContext));
                                            return;
                                        }
                                        // With a serverType other than 0, the bundled file alone
                                        // decides the result.
                                        api.validatePackage(callback);
                                        QNBleLogger.logInfo(LogFormat.format("decodeFileData--离线检查配置文件合法性"));
                                        return;
                                    } else {
                                        checkStatus = CheckStatus.ERROR_PACKAGE_NAME;
                                    }
                                }
                                // Shared exit for parse, appId and package-name failures.
                                lastCheckStatus = checkStatus;
                                checkStatus.getCode();
                                callback.onResult(lastCheckStatus.getMsg());
                                return;
                            }
                            QNBleLogger.logError(LogFormat.format("QNBleApi-qnsdkX-2.21.3", "initSdk--初始化文件读取数据异常,数据为空"));
                        }
                    }
                    // Reached when the path is not available, the text is null, or the text is
                    // empty after stripping newlines and trimming.
                    lastCheckStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
                    lastCheckStatus.getCode();
                    callback.onResult(lastCheckStatus.getMsg());
                    return;
                }
            }
            // Reached when the path is empty or no callback is set, so nothing is reported to the
            // caller.
            QNBleLogger.logError(LogFormat.format("QNAsyncTask", "doInBackground中数据异常:" + paths[0]));
        }

        @Override
        public final void preExecute(Object obj) {
            QNBleApi api = (QNBleApi) obj;
        }

        /**
         * Drops the caller's callback once the task is done; background used its own local copy,
         * so clearing the field does not affect that run.
         */
        @Override
        public final void postExecute(Object obj, Object obj2) {
            QNBleApi api = (QNBleApi) obj;
            Void voidR = (Void) obj2;
            api.initCallback = null;
        }

        public ConfigLoadTask(QNBleApi api) {
            super(api);
        }
    }

    /**
     * Holds the singleton statically; the lint warning is suppressed because the instance keeps a
     * Context, which the constructor always takes from getApplicationContext().
     */
    @SuppressLint({"StaticFieldLeak"})
    public static class InstanceHolder {
        public static QNBleApi instance;
    }
}
