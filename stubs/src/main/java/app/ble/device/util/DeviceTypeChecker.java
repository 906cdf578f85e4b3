// Stand-in for the model checks of the QN scale vendor's BLE core (not in the tree, not served by
// any registry). Fixed-model scales are known to the vendor by advertisement; none is known here.
package app.ble.device.util;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.utils.ScaleBleUtils;

public class DeviceTypeChecker {

    public static boolean isFixedModelDevice(ScanResult scanResult) {
        return false;
    }

    /**
     * The model id of a height scale.
     */
    public static String resolveModel(ScanResult scanResult) {
        return ScaleBleUtils.getModeId(scanResult);
    }
}
