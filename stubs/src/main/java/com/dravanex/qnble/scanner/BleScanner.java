// Stand-in for the scanner of the QN scale vendor's BLE core (not in the tree, not served by any
// registry). Several clients share one scan, each under its own scan id; the scan stops when the
// last id is removed. The vendor's scan service is not in the tree either, so no scan ever starts
// here and no device appears.
package com.dravanex.qnble.scanner;

import android.content.Context;

import java.util.HashSet;

public class BleScanner {
    public static BleScanner instance;
    /**
     * A start was asked for, and whether the scan then really started.
     */
    public static boolean startRequested;
    public static boolean scanStarted;

    public final Context context;
    public final HashSet<String> scanIds = new HashSet<>();

    public BleScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Stops the shared scan; the clients are told by their own "action_stop_scan" broadcasts.
     */
    public void stopScan() {
        scanStarted = false;
        startRequested = false;
        scanIds.clear();
    }
}
