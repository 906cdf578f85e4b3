/*
 * Decodes a heart-rate record. The device type, sub-type and four-byte device id come from bytes 0
 * to 5, the heart rate is an unsigned byte at offset 13, and the signal byte at 14 is kept signed.
 * Bytes 6 to 12 are not read, and the input needs at least 15 bytes.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

/**
 * HeartRatePacket，心率设备数据
 */
public class HeartRatePacket902 extends AbstractPacket902 {
    public int deviceType;
    public int subType;
    public long deviceId;
    public int heartRate;
    public int rssi;

    public HeartRatePacket902(byte[] header, byte[] rfidBytes) {
        super(header, rfidBytes);
    }

    @Override
    public final void parse(byte[] bytes) {
        deviceType = bytes[0] & 0xFF;
        subType = bytes[1] & 0xFF;
        deviceId = HexUtil.bytesToLong(bytes[2], bytes[3], bytes[4], bytes[5]);
        heartRate = (bytes[13] & 0xFF);
        rssi = bytes[14];
    }

    @Override
    public final String toString() {
        return "HeartRatePacket902 [heartRate=" + heartRate + ", hubId =" + hubId + ", hubMac =" + hubMac +", packetLen =" + packetLen + ", ack =" + ack + ", deviceId =" + deviceId + ", " +
                "deviceType=" +
                deviceType+", rssi=" +rssi +
                "]";
    }
}
