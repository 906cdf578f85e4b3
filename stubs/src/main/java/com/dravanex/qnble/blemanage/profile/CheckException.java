// Stand-in for the scan error report of the QN scale vendor's BLE core (not in the tree, not
// served by any registry): a scan failure goes to the clients as the "action_scan_fail" broadcast
// with its code in "extra_scan_fail_type".
package com.dravanex.qnble.blemanage.profile;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CheckException extends Exception {
    public final int code;

    public CheckException(int code) {
        super("scan error " + code);
        this.code = code;
    }

    public static void report(int code, Context context) {
        Intent intent = new Intent("action_scan_fail");
        intent.putExtra("extra_scan_fail_type", code);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
