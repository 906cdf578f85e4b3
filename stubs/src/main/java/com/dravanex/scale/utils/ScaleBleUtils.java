// Stand-in for the advertisement reader of the QN scale vendor's BLE core (not in the tree, not
// served by any registry). The vendor's advertisement formats are not known here, so a scan
// result is read as an unknown device of the SDK's default model.
package com.dravanex.scale.utils;

import com.dravanex.qnble.scanner.ScanResult;

public class ScaleBleUtils {

    /**
     * The decoder type of the scale behind a scan result (100 and up), -1 when unknown.
     */
    public static int getDeviceType(ScanResult scanResult) {
        return -1;
    }

    /**
     * The model id ("internal model") a scale advertises; "0000", the SDK's default model, here.
     */
    public static String getModeId(ScanResult scanResult) {
        return "0000";
    }

    /**
     * How many users a user-managing scale holds; 0 when the advertisement does not say.
     */
    public static int getMaxUserNum(ScanResult scanResult) {
        return 0;
    }

    /**
     * Whether the decoder type is one of the user-managing (VA and WSP) scales, whose flags sit
     * in another byte of the manufacturer data.
     */
    public static boolean isUserScaleType(int deviceType) {
        return deviceType == 128 || deviceType == 129 || deviceType == 131 || deviceType == 132
                || deviceType == 133 || deviceType == 134 || deviceType == 143;
    }

    /**
     * The three configuration flags a VA scale advertises; none is known here.
     */
    public static boolean getVaConfigFlag1(ScanResult scanResult) {
        return false;
    }

    public static boolean getVaConfigFlag2(ScanResult scanResult) {
        return false;
    }

    public static boolean getVaConfigFlag3(ScanResult scanResult) {
        return false;
    }
}
