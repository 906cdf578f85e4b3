/*
 * Ant set-finished packet whose payload carries a single upload status byte.
 */
package cn.belnolix.hublink.protocol.packet;

/**
 *  Ant 设置结束数据包
 */
public class AntSetOverPacket902 extends AbstractPacket902 {

    /** 上传状态 */
    public int uploadStatus;


    /**
     * 构造函数
     * @param byte1To13
     * @param payload
     */
    public AntSetOverPacket902(byte[] byte1To13, byte[] payload){
        super(byte1To13, payload);
    }

    @Override
    public final void parse(byte[] payload) {
        // A null or empty payload leaves uploadStatus at 0; otherwise only byte 0 is read,
        // unsigned, so 0xFF gives 255.
        if(payload == null || payload.length == 0){
            return ;
        }
        this.uploadStatus = payload[0] & 0xFF;
    }

    @Override
    public final String toString() {
        return "AntSetOverPacket902 [uploadStatus=" + uploadStatus + ", hubId =" + hubId + ", hubMac =" + hubMac + ", packetLen =" + packetLen + ", ack =" + ack + ", packetSerialNumber=" + packetSerialNumber + "]";
    }
}
