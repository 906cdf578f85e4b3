/*
 * Decodes an Ant+ bike packet into device type, link type and ID, cadence and wheel timestamps and
 * counters, and signal strength.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

/**
 * Ant＋ BIKE 数据包
 */
public class BikePacket902 extends AbstractPacket902 {
    /** 包标志 */
    public int packetFlag;
    /** 设备类型 */
    public int deviceType;
    /** 链接类型 */
    public int transType;
    /** 设备ID */
    public long deviceId;
    /** 踏频 时间戳 */
    public int cadenceTimestamp;

    /** 踏频 圈数 */
    public int bikeCicleNum;

    /** 转速 时间戳 */
    public int rateTimestamp;

    /** 轮子 圈数 */
    public int wheelNum;

    /** 信号强度 */
    public int rssi;


    /**
     * 构造函数
     * @param byte1To13 1_13 字节
     * @param payload 载荷
     */
    public BikePacket902(byte[] byte1To13, byte[] payload){
        super(byte1To13, payload);
    }

    @Override
    public final void parse(byte[] payload) {
        // Only null or empty is rejected, so a non-empty payload must hold at least 15 bytes;
        // packetFlag is set to the constant 0xCF, not read from the payload.
        if(payload == null || payload.length == 0){
            return ;
        }
        this.packetFlag = 0xCF;
        this.deviceType = payload[0] & 0xFF;
        this.transType = payload[1] & 0xFF;
        this.deviceId = HexUtil.bytesToLong(payload[2], payload[3], payload[4], payload[5]);
        // The two-byte counters are little-endian, low byte first: bytes 0x34 0x12 give 0x1234,
        // that is 4660.
        this.cadenceTimestamp = (((payload[6] & 0xFF)) + ((payload[7] & 0xFF) << 8));
        this.bikeCicleNum = (((payload[8] & 0xFF)) + ((payload[9] & 0xFF) << 8));
        this.rateTimestamp = (((payload[10] & 0xFF)) + ((payload[11] & 0xFF) << 8));
        this.wheelNum = (((payload[12] & 0xFF)) + ((payload[13] & 0xFF) << 8));
        // rssi is not masked, so it keeps the byte's sign: 0xC4 becomes -60.
        this.rssi = payload[14];
    }

    @Override
    public final String toString() {
        return "BikePacket902 [cadenceTimestamp=" + cadenceTimestamp + ", bikeCicleNum=" + bikeCicleNum + ", rateTimestamp=" + rateTimestamp
                + ", wheelNum=" + wheelNum + ", len=" + packetLen + ", deviceId=" + deviceId
                + ", hubId=" + hubId + ", deviceType=" + deviceType + ", rssi=" + rssi + "]";
    }
}
