// Stand-in for the WSP scale connection manager of the QN scale vendor's BLE core (not in the
// tree, not served by any registry). The vendor's WSP protocol is not known here: no connection is
// ever made, so there is nothing to disconnect.
package com.dravanex.scale.wsp.ble;

import android.content.Context;

public class ScaleWspBleServiceManager {
    private static ScaleWspBleServiceManager instance;

    public final Context context;
    public String mac;

    private ScaleWspBleServiceManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ScaleWspBleServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleWspBleServiceManager(context);
        }
        return instance;
    }

    public void disconnect() {
        mac = null;
    }
}
