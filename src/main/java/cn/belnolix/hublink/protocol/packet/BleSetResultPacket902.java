/*
 * Bluetooth set-result packet giving the device ID, a two-byte uuid as hex text and the result
 * byte.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

/**
 * 蓝牙设置结果数据包
 */
public class BleSetResultPacket902 extends AbstractPacket902 {
    /** 设备ID */
    public long deviceId;
    /** uuid*/
    public String uuid;
    /** 蓝牙设置结果*/
    public int bleSetResult;


    /**
     * 构造函数
     * @param byte1To13
     * @param payload
     */
    public BleSetResultPacket902(byte[] byte1To13, byte[] payload){
        super(byte1To13, payload);
    }

    @Override
    public final void parse(byte[] payload) {
        // Payloads under 7 bytes leave every field unset; bytes 0-3 are the device ID, 4-5 the
        // uuid and 6 the result, read unsigned.
        if(payload == null || payload.length < 7){
            return ;
        }
        this.deviceId = HexUtil.bytesToLong(payload[0], payload[1], payload[2], payload[3]);
        byte[] bytes = new byte[2];
        System.arraycopy(payload, 4, bytes, 0, 2);
        this.uuid = HexUtil.toHex(bytes);
        this.bleSetResult = payload[6] & 0xFF;
    }

    @Override
    public final String toString() {
        return "BleSetResultPacket902 [hubId =" + hubId + ", hubMac =" + hubMac + ", deviceId =" + deviceId +  ", uuid =" + uuid + ", bleSetResult =" + bleSetResult + "]";
    }
}
