// Stand-in for the firmware-update log tag of the QN scale vendor's BLE core (not in the tree, not
// served by any registry).
package com.dravanex.scale.ota.jieli;

public class QNOtaLogger {

    /**
     * The parts of one log line with the tag in front, as the QNBleLogger methods take them.
     */
    public static String[] withTag(String tag, String[] data) {
        String[] parts = new String[data.length + 1];
        parts[0] = tag;
        System.arraycopy(data, 0, parts, 1, data.length);
        return parts;
    }
}
