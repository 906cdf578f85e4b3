// Stand-in for the firmware-update log of the QN scale vendor's BLE core (not in the tree, not
// served by any registry): lines go to the SDK's logger under the OTA tag.
package com.dravanex.scale.ota.jieli;

import com.dravanex.qnble.utils.QNBleLogger;

public class OutSideOtaLogger {

    public static void log(String message) {
        QNBleLogger.logInfo(OtaEventUtil.TAG, message);
    }
}
