/*
 * Holds a totalPktNum count, a pktIndex and raw wifiListData bytes on the Result902 header. The
 * class itself does no splitting or reassembly.
 */
package cn.belnolix.hublink.protocol.result;

import cn.belnolix.hublink.utils.HexUtil;

import java.io.Serializable;

public class WifiScanResult902 extends Result902 implements Serializable {
    public int totalPktNum;
    public int pktIndex;
    public byte[] wifiListData;


    public WifiScanResult902() {
    }

    public WifiScanResult902(Long deviceId, Integer hubId, String hubMac, int version, int magicData) {
        super(deviceId, hubId, hubMac, version, magicData);
    }

    @Override
    public final String toString() {
        // The list bytes are printed as hex through HexUtil.toHex, followed by the base header
        // text.
        return "WifiScanResult902{" +
                "totalPktNum=" + totalPktNum +
                ", pktIndex=" + pktIndex +
                ", wifiListData=" + HexUtil.toHex(wifiListData) +
                "} " + super.toString();
    }
}
