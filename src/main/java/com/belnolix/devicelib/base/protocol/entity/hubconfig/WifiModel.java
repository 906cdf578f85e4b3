/*
 * Enumerates the three WiFi modules with codes 0 to 2. getInstance maps a received code back to
 * its constant.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import androidx.annotation.NonNull;

public enum WifiModel {

    /**
     * G2
     */
    G2(0),

    /**
     * A21
     */
    A21(1),

    /**
     * D2
     */
    D2(2);

    private int val;

    WifiModel(int val) {
        this.val = val;
    }

    /**
     * Position lookup matching val: 2 gives D2, while 3 or a negative code gives null.
     */
    public static WifiModel getInstance(int val) {

        WifiModel[] enums = WifiModel.values();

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
        return "WifiModel{" +
                "val=" + val +
                "} " + super.toString();
    }
}
