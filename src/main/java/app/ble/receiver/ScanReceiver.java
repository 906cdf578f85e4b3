/*
 * Listens for local scan broadcasts tagged with the scan id "qn-sdk-scan" and turns them into
 * callbacks on the discovery listener. Start, stop and failure broadcasts clear the shared devices
 * list and update the scanning flag. Device-appear broadcasts go to a background executor through
 * DeviceAppearRunnable, which leads to ScanResultTask updating the list. stopScanRunnable sends
 * the stop broadcast, resets the BleScanner start flags and stops the scanner only when no other
 * scan id is still registered. Every path that ends a scan also removes stopScanRunnable from the
 * handler.
 */
package app.ble.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.blemanage.profile.CheckException;
import com.dravanex.qnble.scanner.BleScanManager;
import com.dravanex.qnble.scanner.BleScanner;
import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.decoder.AdvertiseStatusCallback;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNConfig;
import com.qn.device.out.SharedInstance;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.nit.LogFormat;

public class ScanReceiver extends BroadcastReceiver implements AdvertiseStatusCallback {

    /**
     * Gets onScanStarted, onScanStopped and onScanError from here, and onDeviceFound from
     * ScanResultTask.
     */
    public final QNBleDeviceDiscoveryListener listener;

    /**
     * Cleared on the broadcast thread and written by ScanResultTask on the executor thread; a
     * copy-on-write list lets both sides work without locking.
     */
    public final CopyOnWriteArrayList<QNBleDevice> devices = new CopyOnWriteArrayList<>();
    public boolean scanning;//标记当前是否为扫描状态
    /**
     * The handler passed in, the only one from which stopScanRunnable is removed.
     */
    public final Handler handler;
    public final Context context;
    /**
     * 主线程的 Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final QNConfig config;

    public ScanReceiver(@NonNull QNBleDeviceDiscoveryListener listener, @NonNull Handler mainHandler, @NonNull Context context) {
        this.listener = listener;
        this.handler = mainHandler;
        this.context = context;
        this.config = SharedInstance.getInstance().config;
    }

    /**
     * 停止扫描的 Runnable
     */
    public final Runnable stopScanRunnable = new Runnable() {
        // Can run more than once; the flag reset and the id removal below make each later run a
        // no-op towards the scanner.
        @Override
        public final void run() {
            Context context = ScanReceiver.this.context;
            // Makes sure the BleScanManager singleton exists before the stop broadcast goes out.
            if (BleScanManager.instance == null) {
                BleScanManager.instance = new BleScanManager(context);
            }
            //发送停止扫描的广播
            Intent intent = new Intent("action_stop_scan");
            // The id matches the check in onReceive's stop case, so a receiver registered for that
            // action clears its cache and calls onScanStopped.
            intent.putExtra("extra_scan_id", "qn-sdk-scan");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            QNBleLogger.logInfo("BleScanService", "广播停止扫描：".concat("qn-sdk-scan"));
            if (BleScanner.instance == null) {
                BleScanner.instance = new BleScanner(context);
            }
            BleScanner scanner = BleScanner.instance;
            try {
                // Only reports code 1211 when a start was asked for and the scan never started;
                // both flags are reset right after, so a second run never reports again.
                if (BleScanner.startRequested && !BleScanner.scanStarted) {
                    CheckException.report(1211, scanner.context);
                }
                BleScanner.scanStarted = false;
                BleScanner.startRequested = false;
                //移除当前扫描ID，没有其他扫描时停止扫描
                HashSet scanIds = scanner.scanIds;
                // remove returns false if the id was absent. The scanner stops only when this id
                // was present and no other ids remain, e.g. {"qn-sdk-scan", "x"} leaves one id and
                // keeps scanning.
                if (scanIds.remove("qn-sdk-scan") && scanIds.size() == 0) {
                    scanner.stopScan();
                }
            } catch (Exception e) {
                // Errors from report or stopScan are only printed, so the removeCallbacks below
                // still runs.
                e.printStackTrace();
            }
            // Drops any pending post of this runnable so a scheduled stop does not run again.
            ScanReceiver.this.handler.removeCallbacks(ScanReceiver.this.stopScanRunnable);
        }
    };



    @Override
    public final void onAdvertiseStart() {

    }

    @Override
    public final void onAdvertiseStop() {

    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            //开始扫描
            case "action_start_scan":
                // Start broadcasts for other scan ids leave the state and cache untouched.
                if (!"qn-sdk-scan".equals(intent.getStringExtra("extra_scan_id"))) {
                    return;
                }
                scanning = true;
                devices.clear();//每次扫描开始都先进行数据缓存清理
                listener.onScanStarted();
                //扫描开始时关闭掉可能恶意的timer关闭扫描
                handler.removeCallbacks(stopScanRunnable);
                QNBleLogger.logInfo(LogFormat.format("DeviceReceiver", "开始扫描，清除设备缓存"));
                break;
            //停止扫描
            case "action_stop_scan":
                String scanId = intent.getStringExtra("extra_scan_id");
                // The null check comes first because the stop extra may be missing.
                if (scanId != null && scanId.equals("qn-sdk-scan")) {
                    devices.clear();
                    listener.onScanStopped();
                    scanning = false;
                    handler.removeCallbacks(stopScanRunnable);
                    QNBleLogger.logInfo(LogFormat.format("DeviceReceiver", "停止扫描，清除设备缓存"));
                }
                break;
            //扫描失败
            case "action_scan_fail":
                // Failures carry no scan id check, so a failure broadcast for any scan resets this
                // receiver.
                scanning = false;
                devices.clear();//每次扫描开始都先进行数据缓存清理
                handler.removeCallbacks(stopScanRunnable);
                int scanFailType = intent.getIntExtra("extra_scan_fail_type", 0);
                // Type 6 resets the state silently; a missing extra gives 0, which is reported.
                if (scanFailType != 6) {
                    listener.onScanError(scanFailType);
                    QNBleLogger.logInfo(LogFormat.format("DeviceReceiver", "扫描反馈码:" + scanFailType));
                }
                break;
            //设备出现
            case "action_device_appear":
                // Parsing runs on the executor so the thread that delivers broadcasts is not held
                // up.
                ScanExecutors.executor.execute(new DeviceAppearRunnable(this, intent, context));
                break;
        }
    }
}
