/*
 * Reads the Wi-Fi setting result as the first body byte taken unsigned (0 to 255). toString adds
 * the inherited hub id, MAC, length and ack.
 */
package cn.belnolix.hublink.protocol.packet;

/**
 * @description: wifi连接信息是否设置成功
 **/
public class WifiSetResultPacket902 extends AbstractPacket902 {
    public int wifiSetResult;

    public WifiSetResultPacket902(byte[] header, byte[] rfidBytes) {
        super(header, rfidBytes);
    }

    @Override
    public final void parse(byte[] data) {
        wifiSetResult = data[0] & 0xFF;

    }

    @Override
    public final String toString() {
        return "WifiSetResultPacket902 [hubId =" + hubId + ", hubMac =" + hubMac +", packetLen =" + packetLen + ", ack =" + ack + ", wifiSetResult ="
                + wifiSetResult +"]";
    }

}
