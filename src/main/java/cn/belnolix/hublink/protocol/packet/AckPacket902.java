/*
 * Hub acknowledgement packet carrying the serial number of the packet it acknowledges.
 */
package cn.belnolix.hublink.protocol.packet;

public class AckPacket902 extends AbstractPacket902 {
    /** 应答的 包序号*/
    public int ackPacketSerialNumber;

    /**
     * 构造函数
     * @param byte1To13
     * @param payload
     */
    public AckPacket902(byte[] byte1To13, byte[] payload){
        super(byte1To13, payload);
    }
    /**
     * 解析载荷数据:
     * 0_2 : 应答包的包序号
     */
    @Override
    public final void parse(byte[] payload){
        // Payload bytes 0-1 are read with no length check, so the payload must hold at least 2
        // bytes.
        this.ackPacketSerialNumber = cn.belnolix.hublink.protocol.common.ProtocolCodec.bytesToInt(payload[0], payload[1]);
    }

    @Override
    public final String toString() {
        return "AckPacket902 [hubId =" + hubId + ", hubMac =" + hubMac + ", ackPacketSerialNumber =" + ackPacketSerialNumber + ", ack =" + ack + "]";
    }
}
