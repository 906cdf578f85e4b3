/*
 * Base for hub packets. The constructor decodes the shared header from byte1To13 and prebuilds an
 * acknowledgement reply when the ack field is 1. It then hands the payload to the subclass's
 * parse, so every final header field is already set when parse runs.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

/**
 * 消息包基类
 */
public abstract class AbstractPacket902 {
    /** 魔数 */
    public final int magicData;
    /** hub mac */
    public final String hubMac;
    /** hub id*/
    public final int hubId;
    /** 包序号 ，回复时必须带HOST 发来时的包序号 */
    public final int packetSerialNumber;
    /** 版本 */
    public final int version;
    /** 包长度 */
    public final int packetLen;
    /** 应答 */
    public final int ack;
    /** 应答包 */
    public final byte[] callbacks;

    /**
     * byte1To13 must hold at least 23 bytes: 0 magic, 1-4 hubId, 5-6 serial, 7 version, 8-9
     * length, 10-12 ack, 13-18 MAC.
     */
    public AbstractPacket902(byte[] byte1To13, byte[] payload){
        magicData = byte1To13[0] & 0xFF;
        hubId = cn.belnolix.hublink.protocol.common.ProtocolCodec.bytesToInt(byte1To13[1], byte1To13[2], byte1To13[3], byte1To13[4]);
        packetSerialNumber = cn.belnolix.hublink.protocol.common.ProtocolCodec.bytesToInt(byte1To13[5], byte1To13[6]);
        version = byte1To13[7] & 0xFF;
        packetLen = cn.belnolix.hublink.protocol.common.ProtocolCodec.bytesToInt(byte1To13[8], byte1To13[9]);
        ack = cn.belnolix.hublink.protocol.common.ProtocolCodec.bytesToInt(byte1To13[10], byte1To13[11], byte1To13[12]);
        byte[] macTempBytes = new byte[6];
        System.arraycopy(byte1To13, 13, macTempBytes, 0, 6);
        byte[] macBytes = new byte[6];
        // The MAC is reversed: header bytes 01 02 03 04 05 06 give MAC bytes 06 05 04 03 02 01.
        for(int i = 0; i < 6; i++){
            macBytes[i] = macTempBytes[5 - i];
        }
        hubMac = cn.belnolix.hublink.protocol.common.ProtocolCodec.bytesToMac(macBytes);
        if(ack == 1){
            // The reply reuses header bytes 0-22, sets length 27, clears the ack field, writes
            // 100, 1, 0, 2 at 19-22 and echoes the incoming serial at 23-24.
            byte[] callback = new byte[27];
            System.arraycopy(byte1To13, 0, callback, 0, 23);
            callback[8] = 0;
            callback[9] = 27;
            callback[10] = 0;
            callback[11] = 0;
            callback[12] = 0;
            callback[19] = 100;
            callback[20] = 1;
            callback[21] = 0;
            callback[22] = 2;
            callback[23] = byte1To13[5];
            callback[24] = byte1To13[6];
            // The sum covers all 27 bytes while 25 and 26 are still zero; elements 2 and 3 of
            // intToBytes's result become the checksum.
            int sum = 0;
            for (int i = 0; i < callback.length; i++) {
                sum += (callback[i] & 0xFF);
            }
            byte[] sumBytes = cn.belnolix.hublink.protocol.common.ProtocolCodec.intToBytes(sum);
            callback[25] = sumBytes[2];
            callback[26] = sumBytes[3];
            this.callbacks = callback;
        }else{
            this.callbacks = null;
        }
        // parse runs before subclass field initializers, so a subclass field given an initializer
        // would overwrite what parse set.
        parse(payload);
    }

    /**
     * 解析数据, 抽象方法，由子类实现。
     * @param payload 消息数据包
     */
    public abstract void parse(byte[] payload);

    @Override
    public String toString() {
        return "AbstractPacket902{" +
                "magicData=" + magicData +
                ", hubId=" + hubId +
                ", packetSerialNumber=" + packetSerialNumber +
                ", version=" + version +
                ", packetLen=" + packetLen +
                ", ack=" + ack +
                ", hubMac='" + hubMac + '\'' +
                ", callbacks=" + HexUtil.toHex(callbacks) +
                '}';
    }
}
