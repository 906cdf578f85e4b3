/*
 * Holds one piece of a Wi-Fi scan list that is split into numbered pieces. The first byte is the
 * total piece count, the second is this piece's index, and the rest is kept as raw bytes.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

/**
 * @description: wifi 列表
 **/
public class WifiScanPacket902 extends AbstractPacket902 {

    public int totalPktNum;
    public int pktIndex;
    public byte[] wifiListData;

    public WifiScanPacket902(byte[] header, byte[] rfidBytes) {
        super(header, rfidBytes);
    }

    @Override
    public final void parse(byte[] data) {
        // Input that is null, shorter than 3 bytes or longer than 102 returns without touching any
        // field. Accepted pieces therefore carry 1 to 100 list bytes.
        if (data == null || data.length < 3 || data.length > 102) {
            return;
        }
        totalPktNum = HexUtil.bytesToInt(data[0]);
        pktIndex = HexUtil.bytesToInt(data[1]);
        wifiListData = new byte[data.length - 2];
        System.arraycopy(data, 2, wifiListData, 0, wifiListData.length);
    }

    @Override
    public final String toString()
    {
        return "WifiScanPacket902{" +
                "totalPktNum=" + totalPktNum +
                ", pktIndex=" + pktIndex +
                ", wifiListData=" + HexUtil.toHex(wifiListData) +
                "} " + super.toString();
    }
}
