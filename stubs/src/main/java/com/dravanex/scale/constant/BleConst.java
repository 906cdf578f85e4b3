// Stand-in for the constants of the QN scale vendor's BLE core (not in the tree, not served by any
// registry).
package com.dravanex.scale.constant;

public class BleConst {
    /**
     * Models that are left out of a scan when they advertise as "QN-Scale"; the vendor's list is
     * not known here.
     */
    public static final String[] QN_SCALE_FILTERED_MODELS = new String[0];
}
