/*
 * Ant+ cadence packet carrying device type, link type and ID, cadence value, cadence timestamp and
 * revolution count, and signal strength.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

/**
 * Ant＋ 踏频数据包
 */
public class CadencePacket902 extends AbstractPacket902 {
    /** 包标志 */
    public int packetFlag;
    /** 设备类型 */
    public int deviceType;
    /** 链接类型 */
    public int transType;
    /** 设备ID */
    public long deviceId;
    /** 踏频 */
    public int cadenceValue;
    /** 踏频 时间戳 */
    public int cadenceTimestamp;

    /** 踏频 圈数 */
    public int bikeCicleNum;


    /** 信号强度 */
    public int rssi;


    /**
     * 构造函数
     * @param byte1To13 1_13 字节
     * @param payload 载荷
     */
    public CadencePacket902(byte[] byte1To13, byte[] payload){
        super(byte1To13, payload);
    }

    @Override
    public final void parse(byte[] payload) {
        // Payloads under 15 bytes leave every field at 0; packetFlag is the constant 0xCF, not
        // read from the payload.
        if(payload == null || payload.length < 15){
            return ;
        }
        this.packetFlag = 0xCF;
        this.deviceType = payload[0] & 0xFF;
        this.transType = payload[1] & 0xFF;
        this.deviceId = HexUtil.bytesToLong(payload[2], payload[3], payload[4], payload[5]);
        // Only the low 7 bits are kept, so 0x85 gives 5. Bytes 7-9 are skipped, and the two-byte
        // counters below are little-endian.
        this.cadenceValue = payload[6] & 0x7F;
        this.cadenceTimestamp = (((payload[10] & 0xFF)) + ((payload[11] & 0xFF) << 8));
        this.bikeCicleNum = (((payload[12] & 0xFF)) + ((payload[13] & 0xFF) << 8));
        // A signed byte, so 0xC4 gives -60.
        this.rssi = payload[14];
    }

    @Override
    public final String toString() {
        // rateTimestamp and wheelNum are printed as a literal 0, since this class declares no such
        // fields.
        return "CadencePacket902 [cadenceTimestamp=" + cadenceTimestamp + ", bikeCicleNum=" + bikeCicleNum + ", rateTimestamp=" + 0
                + ", wheelNum=" + 0 + ", len=" + packetLen + ", deviceId=" + deviceId
                + ", hubId=" + hubId + ", deviceType=" + deviceType + ", rssi=" + rssi + "]";
    }
}
