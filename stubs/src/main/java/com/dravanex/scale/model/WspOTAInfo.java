// Stand-in for the firmware-update info of the QN scale vendor's WSP scales (the vendor SDK's BLE
// core is not in the tree and no registry serves it), as a WSP scale advertises it.
package com.dravanex.scale.model;

public class WspOTAInfo {
    public String modelId;
    /**
     * The firmware version, e.g. 258 for bytes 0x01, 0x02.
     */
    public int version;
    public int firmwareType;
    public int hardwareVersion;
    public String mac;
}
