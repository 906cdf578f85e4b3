// Stand-in for the MAC helper of the QN scale vendor's BLE core (not in the tree, not served by
// any registry): the phone's own Bluetooth address, which one-to-one broadcast scales are bound
// to. Android hides it from apps, which then read the placeholder 02:00:00:00:00:00.
package com.dravanex.scale.utils;

import android.content.Context;

public class MacUtils {

    public static String getLocalMac(Context context) {
        return "02:00:00:00:00:00";
    }
}
