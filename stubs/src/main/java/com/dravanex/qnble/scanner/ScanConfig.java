// Stand-in for the scan settings of the QN scale vendor's BLE scanner (the vendor SDK's BLE core
// is not in the tree and no registry serves it). The SDK only builds the default settings.
package com.dravanex.qnble.scanner;

public class ScanConfig {
    /**
     * How long one scan runs before it stops by itself, in ms (0: until stopped).
     */
    public final long scanOutTime;

    ScanConfig(long scanOutTime) {
        this.scanOutTime = scanOutTime;
    }

    public static class ScanConfigBuilder {
        private long scanOutTime;

        public ScanConfigBuilder setScanOutTime(long scanOutTime) {
            this.scanOutTime = scanOutTime;
            return this;
        }

        public ScanConfig build() {
            return new ScanConfig(scanOutTime);
        }
    }
}
