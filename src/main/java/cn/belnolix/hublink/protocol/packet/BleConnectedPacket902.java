/*
 * Bluetooth device connection packet giving the device ID and the connection result.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

/**
 * 蓝牙设备连接包
 */
public class BleConnectedPacket902 extends AbstractPacket902 {
    /** 设备ID */
    public long deviceId;
    /**
     *  连接结果
     *  */
    public int connectResult;
;
    /**
     * 构造函数
     * @param byte1To13
     * @param payload
     */
    public BleConnectedPacket902(byte[] byte1To13, byte[] payload){
        super(byte1To13, payload);
    }
    @Override
    public final void parse(byte[] payload) {
        // Payloads under 5 bytes leave deviceId and connectResult at 0; bytes 0-3 are the device
        // ID and byte 4 the result, read unsigned.
        if(payload == null || payload.length < 5){
            return ;
        }
        this.deviceId = HexUtil.bytesToLong(payload[0], payload[1], payload[2], payload[3]);
        this.connectResult = payload[4] & 0xFF;
    }

    @Override
    public final String toString() {
        return "BleConnectedPacket902 [hubId =" + hubId + ", hubMac =" + hubMac + ", deviceId =" + deviceId +  ", connectResult =" + connectResult + "]";
    }
}
