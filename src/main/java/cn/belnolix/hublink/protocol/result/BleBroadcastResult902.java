/*
 * Holds a BLE advertisement seen by a hub: length, name, UUID, flag, the raw advertisement bytes
 * and the advertiser's MAC string, all on top of the Result902 header. Signal strength lives in
 * rssi2. getRssi returns rssi2, so Result902.isValid and copyFrom work from rssi2 rather than the
 * inherited rssi.
 */
package cn.belnolix.hublink.protocol.result;

import cn.belnolix.hublink.utils.HexUtil;

import java.io.Serializable;

public class BleBroadcastResult902 extends Result902 implements Serializable {
    public int bleLen;
    public int rssi2;
    public String bleName;
    public String uuid;
    public int bleFlag;

    public byte[] bleBroadcastOrgBytes;
    public String bleMac;


    public BleBroadcastResult902() {
    }

    public BleBroadcastResult902(Long deviceId, Integer hubId, String hubMac, int version, int magicData) {
        super(deviceId, hubId, hubMac, version, magicData);
    }

    @Override
    public final int getRssi() {
        return rssi2;
    }

    public final String getBleMac() {
        return bleMac;
    }

    public final String getBleName() {
        return bleName;
    }

    public final int getBleFlag() {
        return bleFlag;
    }

    public final String getUuid() {
        return uuid;
    }

    @Override
    public final String toString() {
        // Builds a multi-line dump with one field per line. The raw bytes go through HexUtil.toHex
        // only when non-null; otherwise the literal text null is printed.
        return "BleBroadcastResult902 [\n" +
                "hubId=" + hubId + "\n" +
                "deviceId=" + deviceId + "\n" +
                "deviceHexId=" + deviceHexId + "\n" +
                "dataType=" + dataType + "\n" +
                "bleLen =" + bleLen + "\n" +
                "bleName =" + bleName + "\n" +
                "uuid =" + uuid + "\n" +
                "bleMac=" + bleMac + "\n" +
                "rssi=" + rssi2 + "\n" +
                "bleBroadcastOrgBytes=" + (bleBroadcastOrgBytes != null ? HexUtil.toHex(bleBroadcastOrgBytes) : "null") + "\n" +
                "]";
    }
}
