/*
 * Builds the 26-byte Ant set command frame sent from the phone to the hub. The method writes
 * fields at fixed offsets and appends a two-byte checksum over the plain frame. It then
 * XOR-transforms the frame when PacketParser says its first byte is not a frame start, and escapes
 * the result last. buildAntSetCommand is static and keeps nothing between calls.
 */
package cn.belnolix.hublink.protocol.antset;

import cn.belnolix.hublink.manager.base.HubLinkBase;
import cn.belnolix.hublink.protocol.PacketParser;

import java.util.HashSet;

/**
 * Ant 蓝牙设备配置数据 组装
 */
public class AntSetPacketBuilder {
    /** HubLink 实例  */
    public static HubLinkBase hubLink;

    static {
        new HashSet<>();
        new HashSet<>();
    }

    /**
     * True when number is at most 65535, the largest unsigned 16-bit value.
     */
    public static boolean isUint16(int number) {
        return number <= 65535;
    }

    //这方法是生成执行bleControl的AntSet 手机->Hub
    public static byte[] buildAntSetCommand(int value1, int value2, int deviceId, int deviceType, int cmdAckType, String hubMac, byte[] hostAckSn, byte[] cmdSnBytes) {
        // 0x1A 26 0x1B 27
        byte[] buf = new byte[26];
        // 0. 设备类型
        buf[0] = (byte) deviceType;
        // 1. 设备ID (4字节，对应Java的int)
        byte[] emptyBytes = cn.belnolix.hublink.protocol.common.ProtocolCodec.intToBytes(deviceId);
        // The four bytes of deviceId are copied in the order intToBytes returns them.
        buf[1] = emptyBytes[0];
        buf[2] = emptyBytes[1];
        buf[3] = emptyBytes[2];
        buf[4] = emptyBytes[3];
        // 5. 序号 (2字节)
        buf[5] = cmdSnBytes[0];
        // cmdSnBytes must hold at least 2 bytes and hostAckSn at least 1; shorter arrays throw
        // ArrayIndexOutOfBoundsException.
        buf[6] = cmdSnBytes[1];
        // 7. 连接类型 (1字节，对应Java的int)
        buf[7] = (byte) cmdAckType;
        // 8. 长度 (2字节)
        buf[8] = 0;
        // The length field equals the buffer size, 26. Casting ints such as deviceType, cmdAckType
        // or value1 to byte keeps only their low 8 bits, so 300 is sent as 44.
        buf[9] = (byte) 26;
        // 10. 应答标识 (3字节)
        buf[10] = 0;
        buf[11] = 0;
        buf[12] = (byte) 0x01;
        // 13. Mac (6字节，对应Java的String)
        byte[] macAddressBytes = cn.belnolix.hublink.protocol.common.ProtocolCodec.hexToBytes(hubMac);
        // hubMac must decode to at least 6 bytes, which fill bytes 13-18 in decoded order; the MAC
        // read in AbstractPacket902 is reversed instead.
        buf[13] = macAddressBytes[0];
        buf[14] = macAddressBytes[1];
        buf[15] = macAddressBytes[2];
        buf[16] = macAddressBytes[3];
        buf[17] = macAddressBytes[4];
        buf[18] = macAddressBytes[5];
        // 19. 阻力锻炼指令/透传控制协议
        buf[19] = (byte) value1;
        // 20. 锻炼状态
        buf[20] = (byte) value2;
        buf[21] = 0;
        buf[22] = 0x1;
        // 23. HOST返回ACK SN
        buf[23] = hostAckSn[0];
        // Bytes 24 and 25 are still zero here, so looping over all 26 bytes in effect sums bytes 0
        // to 23.
        int sum = 0;
        for (int i = 0; i < 26; i++) {
            sum += (buf[i] & 0xFF);
        }
        // Only elements 2 and 3 of intToBytes's four-byte result go into the frame as the
        // checksum.
        byte[] sumBytes = cn.belnolix.hublink.protocol.common.ProtocolCodec.intToBytes(sum);
        // 24. 校验和
        buf[24] = sumBytes[2];
        buf[25] = sumBytes[3];
        // The XOR decision rests on byte 0 (deviceType) and runs after the checksum, so the
        // checksum covers untransformed bytes; escaping is applied last, to the possibly XORed
        // frame.
        if (PacketParser.isNotFrameStart(buf[0])) {
            buf = cn.belnolix.hublink.protocol.common.ProtocolCodec.xorPayload(buf);
        }
        buf = cn.belnolix.hublink.protocol.common.ProtocolCodec.escape(buf);
        return buf;
    }

}
