/*
 * Builds a Bluetooth settings packet for one hub and hands it to a shared sender. sendBleSetCmd
 * encodes a four-byte body of package type, package count, packet type and device count. It passes
 * that body to buildPacket with protocol code 2 and calls sender.onData when a sender is set.
 * buildPacket places the body inside a frame with 25 fixed bytes, adds a two-byte checksum, may
 * run xorPayload, and finally escapes and wraps the bytes with ProtocolCodec.escape.
 */
package cn.belnolix.hublink.protocol.bleset;

import cn.belnolix.hublink.manager.base.HubLinkBase;
import cn.belnolix.hublink.manager.base.task.BaseTaskTag;
import cn.belnolix.hublink.protocol.PacketParser;
import cn.belnolix.hublink.protocol.common.ProtocolCodec;
import cn.belnolix.hublink.utils.HexUtil;

import java.util.List;

public class BleSetSender {
    public static HubLinkBase sender; //发送器
    public static HubLinkBase receiver; //接收器

    /**
     * 向枢纽发送-蓝牙设置指令
     */
    public static void sendBleSetCmd(int packetType, List<BleDevice>bleDeviceList,
                                     Hub hub, int pkgHeader, int packageType, int packageCount,
                                     int index, BaseTaskTag cmdTag) {

        // Any exception thrown while encoding, building or sending is caught and printed here, so
        // the caller gets no error signal.
        try {
            for (BleDevice  bleDevice:bleDeviceList){
                //将bleName转换成byte，蓝牙名称为空，此处抛出异常并由下方捕获
                byte[] bleName = ProtocolCodec.stringToBytes(null);
            }

            //将包序号转换为byte
            byte[] pkgNo = HexUtil.intToBytes(index);
            // Each value is cast to byte and keeps only its low 8 bits; a list of 300 devices is
            // written as 44.
            byte[] data = new byte[]{ (byte) packageType, (byte) packageCount, (byte) packetType, (byte) bleDeviceList.size()};
            if (bleDeviceList.size() > 0) {
                //蓝牙名称为空，此处抛出异常并由下方捕获
                ProtocolCodec.stringToBytes(null);
            }

            data = buildPacket(2,hub.hubId,pkgHeader,hub.version,hub.hubName,data,pkgNo);
            // With no sender set, the packet is built and then discarded.
            if (sender != null) {
                // 真发
                sender.onData(hub.hubId, index, data, cmdTag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 构建蓝牙设置数据包
     */
    public static byte[] buildPacket(int pkgType, int hubId , int pkgHeader, int version, String hubName, byte[] data,  byte[] pkgNo) {

        byte[] reserved = new byte[data.length + 25];
        // Frame size is the body length plus 25: 23 header bytes before the body and 2 checksum
        // bytes after it, so a 4-byte body gives 29.
        int totalSize = data.length + 25;
        byte[] info = new byte[totalSize];

        int dataIndex = 0;
        info[dataIndex] = (byte) pkgHeader;

        // 设备注册码
        dataIndex++;
        // The hub id goes big-endian into bytes 1 to 4.
        byte[] hid = ProtocolCodec.intToBytes(hubId);
        info[dataIndex] = hid[0];

        dataIndex++;
        info[dataIndex] = hid[1];

        dataIndex++;
        info[dataIndex] = hid[2];

        dataIndex++;
        info[dataIndex] = hid[3];

        dataIndex++;
        // Bytes 5 and 6 take the first two bytes that HexUtil.intToBytes returns for the package
        // index.
        info[dataIndex] = pkgNo[0];

        dataIndex++;
        info[dataIndex] = pkgNo[1];

        // 版本 填入
        dataIndex++;
        info[dataIndex] = (byte) version;

        // 包长度
        dataIndex++;
        // The whole frame length before escaping, high byte then low byte; 29 becomes 0x00 0x1D.
        byte[] total = {(byte) (info.length >> 8 & 0xff), (byte) (info.length & 0xff)};
        info[dataIndex] = total[0];

        dataIndex++;
        info[dataIndex] = total[1];

        // 接收标志与确认符 默认填入00
        dataIndex++;
        info[dataIndex] = 0;
        dataIndex++;
        info[dataIndex] = 0;
        // 附加头信息
        dataIndex++;
        info[dataIndex] = (byte) 1;

        // hubName must be colon-separated hex with at least six fields, such as
        // "0a:1b:2c:3d:4e:5f". Fewer fields throw ArrayIndexOutOfBoundsException and non-hex text
        // throws NumberFormatException.
        byte[] _uid = ProtocolCodec.hexToBytes(hubName);
        dataIndex++;
        info[dataIndex] = _uid[0];

        dataIndex++;
        info[dataIndex] = _uid[1];

        dataIndex++;
        info[dataIndex] = _uid[2];

        dataIndex++;
        info[dataIndex] = _uid[3];

        dataIndex++;
        info[dataIndex] = _uid[4];

        dataIndex++;
        info[dataIndex] = _uid[5];

        // 附加头信息
        dataIndex++;
        info[dataIndex] = (byte) 0x03;
        // 协议码
        dataIndex++;
        info[dataIndex] = (byte) pkgType;
        // 时间戳 暂时填入0x00
        dataIndex++;
        info[dataIndex] = 0;
        // 数据长度
        dataIndex++;
        // The body length is one byte, so only its low 8 bits are stored.
        info[dataIndex] = (byte) data.length;
        // 数据
        if (data.length > 0) {
            for (byte b : data) {
                dataIndex++;
                info[dataIndex] = b;
            }
        }
        // 校验和
        int sum = 0;
        // The checksum slots are still zero here, so the sum covers bytes 0 through 22 plus the
        // body.
        for (byte b : info) {
            sum += (b & 0xff);
        }
        byte[] sums = ProtocolCodec.intToBytes(sum);
        dataIndex++;
        // Only the low 16 bits of the sum are kept, high byte first; a sum of 0x1234 is written as
        // 0x12 0x34.
        info[dataIndex] = sums[2];

        dataIndex++;
        info[dataIndex] = sums[3];

        System.out.println("buildPacketByBleDevice data:" + HexUtil.toHex(info));

        //校验是否为短包起始帧id
        if (PacketParser.isNotFrameStart(info[0])) {
            // The frame passes through xorPayload only when PacketParser reports that its header
            // byte is not a frame start; xorPayload leaves the first five bytes unchanged.
            info = ProtocolCodec.xorPayload(info);
        }
        // Escaping runs last, so the length field and checksum describe the unescaped bytes.
        info = ProtocolCodec.escape(info);
        return info;
    }
}
