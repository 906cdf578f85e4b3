/*
 * Ant set result packet whose payload gives device type, link type, device ID and a return code.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

/**
 *  Ant 设置结果数据包
 */
public class AntSetResultPacket902 extends AbstractPacket902 {

    /** 设备类型 */
    public int deviceType;
    /** 链接类型 */
    public int transType;
    /** 设备ID */
    public long deviceId;
    /** 返回码 */
    public int errCode;


    /**
     * 构造函数
     * @param byte1To13
     * @param payload
     */
    public AntSetResultPacket902(byte[] byte1To13, byte[] payload){
        super(byte1To13, payload);
    }

    @Override
    public final void parse(byte[] payload) {
        // Only null or empty is rejected; a non-empty payload must hold at least 7 bytes: 0 device
        // type, 1 link type, 2-5 device ID, 6 return code.
        if(payload == null || payload.length == 0){
            return ;
        }
        this.deviceType = payload[0] & 0xFF;
        this.transType = payload[1] & 0xFF;
        this.deviceId = HexUtil.bytesToLong(payload[2], payload[3], payload[4], payload[5]);
        this.errCode = payload[6] & 0xFF;
    }

    @Override
    public final String toString() {
        return "AntSetResultPacket902 [errCode=" + errCode + ", hubId =" + hubId + ", hubMac =" + hubMac + ", packetLen =" + packetLen + ", ack =" + ack + ", deviceId =" + deviceId + ", deviceType=" + deviceType + "]";
    }
}
