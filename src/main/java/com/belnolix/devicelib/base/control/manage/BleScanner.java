/*
 * Watches the phone's Bluetooth adapter and runs a legacy LE scan whose results are delivered on
 * the main thread. The constructor registers a receiver for adapter on/off broadcasts. On each
 * switch the receiver informs every CheckSystemBleCallback through notifyBluetoothState. When
 * Bluetooth comes on and a scan listener is set, it starts scanning with this object as callback.
 * onLeScan wraps each hit in a ScanResultRunnable and posts it to mainHandler, which hands it to
 * scanCallBack.
 */
package com.belnolix.devicelib.base.control.manage;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belnolix.devicelib.base.control.entity.BluetoothBean;
import com.belnolix.devicelib.base.control.interfaces.BleScanCallBack;
import com.belnolix.devicelib.base.control.interfaces.CheckSystemBleCallback;
import com.belnolix.devicelib.utils.BluetoothUtils;
import com.belnolix.devicelib.utils.LogUtils;

import java.util.HashSet;
import java.util.Iterator;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BleScanner implements BluetoothAdapter.LeScanCallback {
    /**
     * Handler on the main looper; onLeScan posts every result through it so the scan listener is
     * always called on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Scan listener, read at delivery time by ScanResultRunnable and checked by the receiver
     * before restarting a scan; null means results are dropped and no restart happens.
     */
    public BleScanCallBack scanCallBack;
    /**
     * Constant true, so onLeScan always takes the posting branch.
     */
    public final boolean scanEnabled = true;
    /**
     * Adapter used to start scans, resolved on the first restart from BluetoothUtils' shared
     * adapter and kept after that.
     */
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Raw set of CheckSystemBleCallback listeners; notifyBluetoothState casts each element, so
     * adding any other type fails with ClassCastException, and as a set it notifies a listener
     * added twice only once.
     */
    public final HashSet callbacks = new HashSet();







    /**
     * Reads the live adapter state, and the argument only picks the mode. With true, each listener
     * gets onBluetoothChecked with the current state; with false, listeners get onBluetoothOff
     * only when Bluetooth is off and nothing when it is on. Null entries are skipped. Both modes
     * return the current state, e.g. adapter on and enabled=false makes no calls and returns true.
     */
    public final boolean notifyBluetoothState(boolean enabled) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean isBluetoothEnabled = (adapter != null) && adapter.isEnabled();
        Iterator callbackIterator = this.callbacks.iterator();
        while (callbackIterator.hasNext()) {
            CheckSystemBleCallback callback = (CheckSystemBleCallback) callbackIterator.next();
            if (callback != null) {
                if (enabled) {
                    callback.onBluetoothChecked(isBluetoothEnabled);
                } else if (!isBluetoothEnabled) {
                    callback.onBluetoothOff();
                }
            }
        }
        return isBluetoothEnabled;
    }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (!this.scanEnabled) {
           String mac = device.getAddress();
            if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(mac)) {
                throw null;
            }
        } else {
            // A new bean and runnable are made for each hit; the listener is looked up only when
            // the runnable runs, so one set or cleared in between takes effect.
            BluetoothBean result = new BluetoothBean(0);
            ScanResultRunnable task = new ScanResultRunnable(this, result);
            this.mainHandler.post(task);
        }
    }

    /**
     * Registers a receiver for adapter state changes; no scan starts here, only after a later
     * switch to STATE_ON while a listener is set.
     */
    public BleScanner(Context context) {
        BroadcastReceiver stateReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                assert action != null;
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // Default 0 matches no adapter state constant, so an intent without the
                        // extra passes both checks and is ignored, as are STATE_TURNING_ON and
                        // STATE_TURNING_OFF.
                        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        if (state != BluetoothAdapter.STATE_ON) {
                            if (state == BluetoothAdapter.STATE_OFF) {
                                LogUtils.error("BleScanner", "扫描", "  手机蓝牙关闭");
                                // The adapter now reports disabled, so each listener receives
                                // onBluetoothChecked(false).
                                BleScanner.this.notifyBluetoothState(true);
                                break;
                            }
                            break;
                        }
                        LogUtils.error("BleScanner", "扫描", "  手机蓝牙开启");
                        // Listeners receive onBluetoothChecked(true) before any scan restart.
                        BleScanner.this.notifyBluetoothState(true);
                        BleScanCallBack callBack = scanCallBack;
                        if (callBack != null) {
                            // False mode acts as a state query here: with Bluetooth still on it
                            // calls no listener and returns true, so scanning restarts; if the
                            // adapter went off again meanwhile, listeners get onBluetoothOff and
                            // no scan starts.
                            if (notifyBluetoothState(false)) {
                                scanCallBack = callBack;
                                if (bluetoothAdapter == null) {
                                    // BluetoothUtils keeps one static adapter; it is filled on
                                    // first need so later scanners reuse it.
                                    if (BluetoothUtils.bluetoothAdapter == null) {
                                        BluetoothUtils.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                    }
                                    bluetoothAdapter = BluetoothUtils.bluetoothAdapter;
                                }
                                // Starts the legacy LE scan with this object as callback, so
                                // results arrive in onLeScan.
                                bluetoothAdapter.startLeScan(BleScanner.this);
                            }
                        }
                        break;
                }
            }

        };
        // Registration uses the application context, so it is bound to the application rather than
        // to the component passed in.
        context.getApplicationContext().registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }
}
