// Stand-in for the newer WSP scale connection manager of the QN scale vendor's BLE core (not in
// the tree, not served by any registry). The vendor's protocol is not known here: no connection is
// ever made, so there is nothing to disconnect.
package com.dravanex.scale.wsp.ble;

import android.content.Context;

public class ScaleNewWspServiceManager {
    public static ScaleNewWspServiceManager instance;

    public final Context context;
    public String mac;

    public ScaleNewWspServiceManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void disconnect() {
        mac = null;
    }
}
