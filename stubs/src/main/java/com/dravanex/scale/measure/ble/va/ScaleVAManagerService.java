// Stand-in for the VA scale connection service of the QN scale vendor's BLE core (not in the tree,
// not served by any registry). It keeps the scale and user it is asked to measure with; the
// vendor's VA protocol is not known here, so no connection is made and no reading arrives.
package com.dravanex.scale.measure.ble.va;

import android.content.Context;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;

public class ScaleVAManagerService {
    private static ScaleVAManagerService instance;

    public final Context context;
    public BleScale scale;
    public BleUser user;

    private ScaleVAManagerService(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ScaleVAManagerService getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleVAManagerService(context);
        }
        return instance;
    }

    public void connect(BleScale scale, BleUser user) {
        this.scale = scale;
        this.user = user;
    }

    public void disconnect() {
        scale = null;
        user = null;
    }
}
