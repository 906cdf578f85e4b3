/*
 * Keeps an FE-C record undecoded. parse reads the device type, sub-type and four-byte device id,
 * copies the eight page bytes at offsets 6 to 13 into fecData unchanged, and takes the signed
 * signal byte at 14, so the input needs at least 15 bytes.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

/**
 * FecSimplePacket，保留 FE-C 原始 page 数据
 */
public class FecSimplePacket902 extends AbstractPacket902 {

    public int deviceType;
    public int subType;

    public long deviceId;
    public byte[] fecData;
    public int rssi;

    public FecSimplePacket902(byte[] header, byte[] rfidBytes) {
        super(header, rfidBytes);
    }

    @Override
    public final void parse(byte[] bytes) {
        deviceType = bytes[0] & 0xFF;

        subType = bytes[1] & 0xFF;

        deviceId = HexUtil.bytesToLong(bytes[2], bytes[3], bytes[4], bytes[5]);
        fecData = new byte[8];
        System.arraycopy(bytes, 6, fecData, 0, fecData.length);

        rssi = bytes[14];
    }

    @Override
    public final String toString() {
        return "FECPacket902 [hubId=" + hubId + ", hubMac =" + hubMac +", deviceId  =" + deviceId + ", deviceType  =" + deviceType +", pageId =" + 0 +", rssi=" +rssi +"]";
    }
}
