// Stand-in for the holder of the scan settings of the QN scale vendor's BLE scanner (the vendor
// SDK's BLE core is not in the tree and no registry serves it).
package com.dravanex.qnble.scanner;

public class ScanConfigManager {
    private static final ScanConfigManager INSTANCE = new ScanConfigManager();

    public ScanConfig scanConfig = new ScanConfig.ScanConfigBuilder().build();

    public static ScanConfigManager getInstance() {
        return INSTANCE;
    }
}
