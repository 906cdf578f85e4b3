/*
 * Decodes a skip record. It reads the device header in bytes 0 to 5, two two-byte values through
 * HexUtil.bytesToInt (timestamp at 10 and 11, skipCircleNum at 12 and 13) and the signed signal
 * byte at 14. Bytes 6 to 9 are not read.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

/**
 * 跳绳Packet
 */
public class SkipPacket902 extends AbstractPacket902 {
    public int deviceType;
    public long deviceId;
    public int rssi;
    public int timestamp;
    public int skipCircleNum;

    public SkipPacket902(byte[] header, byte[] rfidBytes) {
        super(header, rfidBytes);
    }

    @Override
    public final void parse(byte[] bytes) {
        deviceType = bytes[0] & 0xFF;
        byte subType = bytes[1];
        deviceId = HexUtil.bytesToLong(bytes[2], bytes[3], bytes[4], bytes[5]);
        timestamp = HexUtil.bytesToInt(bytes[10], bytes[11]);
        skipCircleNum = HexUtil.bytesToInt(bytes[12], bytes[13]);
        rssi = bytes[14];
    }

    @Override
    public final String toString() {
        return "SkipPacket902 [timestamp=" + timestamp + ", skipCircleNum=" + skipCircleNum + ", len=" + packetLen + ", deviceId=" + deviceId + "," +
                " deviceType=" + deviceType + ", hubId=" + hubId +
                ", rssi=" + rssi +"]";
    }
}
