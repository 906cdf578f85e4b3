/*
 * Decodes a speed record from the device header in bytes 0 to 5. It also reads a 7-bit cadence at
 * 6, two little-endian 16-bit values at 10–11 and 12–13, and the signed signal byte at 14.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

/**
 * SpeedPacket，速度设备数据
 */
public class SpeedPacket902 extends AbstractPacket902 {
    public int deviceType;
    public long deviceId;
    public int rssi;
    public int packetTag;
    public int rateTimestamp;
    public int wheelNum;
    public int cadence;

    public SpeedPacket902(byte[] header, byte[] rfidBytes) {
        super(header, rfidBytes);
    }

    @Override
    public final void parse(byte[] bytes) {
        // packetTag is set to the fixed 0xCF on each parse, whatever the input.
        packetTag = 0xCF;
        deviceType = bytes[0] & 0xFF;
        byte subType = bytes[1];
        deviceId = HexUtil.bytesToLong(bytes[2], bytes[3], bytes[4], bytes[5]);
        // The top bit of byte 6 is dropped, so 0x85 gives 5.
        cadence = bytes[6]& 0x7f;
        // The low byte comes first, so bytes 0x10,0x27 give 0x2710 = 10000.
        rateTimestamp = (bytes[10] & 0xFF) + ((bytes[11] & 0xFF) << 8);
        wheelNum = (bytes[12] & 0xFF) + ((bytes[13] & 0xFF) << 8);
        rssi = bytes[14];
    }

    @Override
    public final String toString() {
        return "SpeedPacket902 [cadenceTimestamp=" + 0 + ", bikeCicleNum=" + 0 + ", rateTimestamp=" + rateTimestamp + ", wheelNum=" + wheelNum +
                ", len=" + packetLen + ", deviceId=" + deviceId + ", hubId=" + hubId + ", deviceType=" + deviceType + ", rssi=" + rssi +"]";
    }
}
