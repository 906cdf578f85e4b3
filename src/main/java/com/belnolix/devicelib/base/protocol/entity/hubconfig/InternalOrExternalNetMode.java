/*
 * Enumerates the two network modes, external (0) and internal (1). Each constant carries a numeric
 * code, and getInstance turns a code back into its constant.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import androidx.annotation.NonNull;

public enum InternalOrExternalNetMode {

    /**
     * 外网模式
     */
    External(0),

    /**
     * 内网模式
     */
    Internal(1);

    private int val;

    InternalOrExternalNetMode(int val) {
        this.val = val;
    }

    /**
     * Looks up by array position, which matches val because the codes run 0 and 1 in declaration
     * order. Any code outside 0 to 1 returns null.
     */
    public static InternalOrExternalNetMode getInstance(int val) {

        InternalOrExternalNetMode[] enums = InternalOrExternalNetMode.values();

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
        return "InternalOrExternalNetMode{" +
                "val=" + val +
                "} " + super.toString();
    }
}
