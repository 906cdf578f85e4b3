/*
 * Enumerates the three WiFi working modes, AP (0), STA (1) and AP plus STA (2). getInstance maps a
 * received code back to its constant.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import androidx.annotation.NonNull;

public enum WifiWorkingMode {

    /**
     * AP
     */
    AP(0),

    /**
     * STA
     */
    STA(1),

    /**
     * AP+STA
     */
    AP_STA(2);

    private int val;

    WifiWorkingMode(int val) {
        this.val = val;
    }

    /**
     * Indexes values() by the code, valid because the codes follow declaration order. For example,
     * 2 gives AP_STA, while 3 or -1 gives null.
     */
    public static WifiWorkingMode getInstance(int val) {

        WifiWorkingMode[] enums = WifiWorkingMode.values();

        if (val >= 0 && val < enums.length) {
            return enums[val];
        }

        return null;
    }

    public int getVal() {
        return val;
    }

    @NonNull
    @Override
    public String toString() {
        return "WifiWorkingMode{" +
                "val=" + val +
                "} " + super.toString();
    }
}
