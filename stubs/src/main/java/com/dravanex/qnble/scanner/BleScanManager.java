// Stand-in for the scan service client of the QN scale vendor's BLE scanner (the vendor SDK's BLE
// core is not in the tree and no registry serves it). Scans are started and stopped by local
// broadcasts ("action_start_scan", "action_stop_scan" with "extra_scan_id"); this holds the
// context they are sent in.
package com.dravanex.qnble.scanner;

import android.content.Context;

public class BleScanManager {
    public static BleScanManager instance;

    public final Context context;

    public BleScanManager(Context context) {
        this.context = context.getApplicationContext();
    }
}
