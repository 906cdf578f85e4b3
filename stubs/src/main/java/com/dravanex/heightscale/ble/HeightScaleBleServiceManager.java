// Stand-in for the height-scale connection manager of the QN scale vendor's BLE core (not in the
// tree, not served by any registry). The vendor's height-scale protocol is not known here: no
// connection is ever made, so there is nothing to disconnect.
package com.dravanex.heightscale.ble;

import android.content.Context;

public class HeightScaleBleServiceManager {
    public static HeightScaleBleServiceManager instance;

    public final Context context;
    /**
     * The address of the scale being measured with, null when none.
     */
    public String mac;

    public HeightScaleBleServiceManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void disconnect() {
        mac = null;
    }
}
