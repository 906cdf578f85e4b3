/*
 * Bluetooth data packet holding a device ID, a two-byte uuid rendered as hex, and a
 * length-prefixed message.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

/**
 * 蓝牙数据包
 */
public class BleDataPacket902 extends AbstractPacket902 {
    /** 设备ID */
    public long deviceId;
    /** uuid*/
    public String uuid;
    /** 蓝牙连接包 长度*/
    public int bleMessageLen;
    /** 蓝牙连接包 数据*/
    public byte[] bleMessage;


    /**
     * 构造函数
     * @param byte1To13
     * @param payload
     */
    public BleDataPacket902(byte[] byte1To13, byte[] payload){
        super(byte1To13, payload);
    }

    @Override
    public final void parse(byte[] payload) {
        // Needs 7 header bytes: 0-3 device ID, 4-5 uuid, 6 message length; shorter payloads leave
        // every field unset.
        if(payload == null || payload.length < 7){
            return ;
        }
        this.deviceId = HexUtil.bytesToLong(payload[0], payload[1], payload[2], payload[3]);
        byte[] bytes = new byte[2];
        System.arraycopy(payload, 4, bytes, 0, 2);
        this.uuid = HexUtil.toHex(bytes);
        this.bleMessageLen = payload[6] & 0xFF;
        // The message is copied only when its declared length is positive and fully present.
        // Otherwise bleMessage stays null while bleMessageLen keeps the declared value, as with
        // length 10 but only 5 bytes after byte 6.
        if(bleMessageLen > 0 && payload.length >= 7 + bleMessageLen){
            byte[] message = new byte[this.bleMessageLen];
            System.arraycopy(payload, 7, message, 0, message.length);
            this.bleMessage = message;
        }
    }


    @Override
    public final String toString() {
        return "BleDataPacket902 [hubId =" + hubId + ", hubMac =" + hubMac + ", deviceId =" + deviceId +  ", uuid =" + uuid + ", bleMessage =" + bleMessage + ", bleMessageLen =" + bleMessageLen + "]";
    }
}
