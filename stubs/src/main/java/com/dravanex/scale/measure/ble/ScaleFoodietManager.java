// Stand-in for the Foodiet scale connection manager of the QN scale vendor's BLE core (not in the
// tree, not served by any registry). The vendor's protocol is not known here: no connection is
// ever made, so there is nothing to disconnect.
package com.dravanex.scale.measure.ble;

import android.content.Context;

public class ScaleFoodietManager {
    private static ScaleFoodietManager instance;

    public final Context context;
    public String mac;

    private ScaleFoodietManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ScaleFoodietManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleFoodietManager(context);
        }
        return instance;
    }

    public void disconnect() {
        mac = null;
    }
}
