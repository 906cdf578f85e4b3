// Stand-in for the firmware-update state of the QN scale vendor's BLE core (not in the tree, not
// served by any registry; the Jieli OTA library it drives isn't either). While a scale restarts
// during an update, its disconnect is answered by one delayed reconnect on the main thread.
package com.dravanex.scale.ota.jieli;

import android.os.Handler;
import android.os.Looper;

public class OtaEventUtil {
    public static final String TAG = "OTA";
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set while an update needs the scale reconnected after it restarts.
     */
    public static boolean needReconnect;
    /**
     * The reconnect waiting to run, if any.
     */
    public static Runnable reconnectTask;
}
