/*
 * Decodes a Bluetooth broadcast relayed by the hub: a count byte, raw advertising data, then an
 * RSSI byte and a 6-byte device MAC. The advertising data is walked record by record, each a
 * length byte, a type byte and length-1 value bytes. The walk fills the name, the uuid text and a
 * device status byte. parse decodes every record type; parseBroadcast with skipUuid true leaves
 * uuid untouched.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

/**
 *  蓝牙广播包
 */
public class BleBroadcastPacket902 extends AbstractPacket902 {
    /** 蓝牙广播包总长度，包括头，设备尾部 */
    public int bleLen;
    /** 蓝牙名称 */
    public String bleName;
    /** uuid */
    public String uuid;
    /** 设备板子状态 */
    public int deviceStatus;
    /** 蓝牙 信号强度 */
    public int rssi;
    /** 蓝牙mac */
    public String bleMac;
    /** 广播包原始数据 */
    public byte[] bleBroadcastOrgBytes;


    /**
     * 构造参数
     */
    public BleBroadcastPacket902(byte[] byte1To13, byte[] payload) {
        super(byte1To13, payload);
    }

    @Override
    public final void parse(byte[] payload) {
        parseBroadcast(false, payload);
    }

    /**
     * 解析载荷数据
     * 0_n = [ 0 剩余数据总长度  +  1_n 广播数据 ] + rssi + mac 字节
     * 广播数据 = 广播数据长度 + 广播数据类型 + 广播数据
     * @param skipUuid 是否跳过 Flag 与 uuid 数据的解析
     * @param payload AbstractPacket902 剔除帧头部分剩余的 payload 数据
     */
    public final void parseBroadcast(boolean skipUuid, byte[] payload) {
        if(payload == null || payload.length == 0){
            return ;
        }
        // 排查 rssi 和 mac 字节 后的载荷 长度
        this.bleLen = payload[0] & 0xFF;
        // bleLen counts the bytes after payload[0]: bleLen-7 data bytes, one RSSI byte and six MAC
        // bytes. For example, bleLen 10 puts data at 1-3, RSSI at 4 and the MAC at 5-10, so it
        // needs 11 payload bytes; failing this check leaves only bleLen set.
        if(bleLen < 7 || payload.length < bleLen + 1){
            return ;
        }
        byte[] ble = new byte[bleLen - 7];
        // bleBroadcastOrgBytes holds the same array that is parsed below.
        this.bleBroadcastOrgBytes = ble;
        System.arraycopy(payload, 1, ble, 0, ble.length);
        if(ble.length > 0){
            int tmp = 0;
            // tmp points at each record's length byte. The walk stops when no type byte remains,
            // the length is 0, or the value would run past the data. For data 02 01 06, the record
            // has length 2, type 1 and value 06, then tmp moves by 3 to the end.
            while (tmp < ble.length) {
                if (tmp + 1 >= ble.length) {
                    break;
                }
                int data = ble[tmp] & 0xFF;
                int type = ble[tmp + 1] & 0xFF;
                int value = data - 1;
                if (data < 1 || tmp + 2 + value > ble.length) {
                    break;
                }
                byte[] valueByte = new byte[value];
                System.arraycopy(ble, tmp + 2, valueByte, 0, value);
                switch (type) {
                    case 0x01:// Flag
                        if (skipUuid || value == 0) {
                            break;
                        }
                        byte flag = valueByte[0];
                        break;
                    case 0x02:
                    case 0x03:
                        if (skipUuid) {
                            break;
                        }
                        // 16-bit UUIDs: each byte pair is written second byte first, so 0x0D 0x18
                        // gives the hex of 18 then 0D. Pairs are joined by a full-width comma, and
                        // a trailing odd byte is ignored.
                        StringBuffer sbg = new StringBuffer();
                        int fg2 = 0;
                        for (int i = 0; i < value; i++) {
                            fg2++;
                            if (fg2 == 2) {
                                sbg.append(cn.belnolix.hublink.protocol.common.ProtocolCodec.bytesToHex(
                                        new byte[]{valueByte[i], valueByte[i - 1]})).append("，");
                                fg2 = 0;
                            }
                        }
                        // Each UUID record replaces uuid, so the last UUID record in the broadcast
                        // wins.
                        if (sbg.length() > 0) {
                            this.uuid = sbg.deleteCharAt(sbg.length() - 1).toString();
                        }
                        break;
                    case 0x04:
                    case 0x05:
                        if (skipUuid) {
                            break;
                        }
                        // 32-bit UUIDs: each four-byte group is written in reverse order and
                        // groups are joined by an ASCII comma; leftover bytes are dropped.
                        sbg = new StringBuffer(); int fg =  0;
                        for (int i = 0; i < value; i++) {
                            fg++;
                            if (fg == 4) {
                                sbg.append(cn.belnolix.hublink.protocol.common.ProtocolCodec.bytesToHex(
                                        new byte[]{valueByte[i], valueByte[i - 1], valueByte[i - 2], valueByte[i - 3]}))
                                        .append(",");
                                fg = 0;
                            }
                        }
                        if (sbg.length() > 0) {
                            this.uuid = sbg.deleteCharAt(sbg.length() - 1).toString();
                        }
                        break;
                    case 0x06:
                    case 0x07:
                        if (skipUuid) {
                            break;
                        }
                        // 128-bit UUIDs: each 16-byte group is reversed the same way; fewer than
                        // 16 value bytes yield no uuid from this record.
                        sbg = new StringBuffer();int fg3 = 0;
                        for (int i = 0; i < value; i++) {
                            fg3++;
                            if (fg3 == 16) {
                                sbg.append(cn.belnolix.hublink.protocol.common.ProtocolCodec.bytesToHex(
                                        new byte[]{valueByte[i], valueByte[i - 1], valueByte[i - 2], valueByte[i - 3], valueByte[i - 4], valueByte[i - 5], valueByte[i - 6], valueByte[i - 7], valueByte[i - 8], valueByte[i - 9], valueByte[i - 10], valueByte[i - 11], valueByte[i - 12], valueByte[i - 13], valueByte[i - 14], valueByte[i - 15]})).append(",");
                                fg3 = 0;
                            }
                        }
                        if (sbg.length() > 0) {
                            this.uuid = sbg.deleteCharAt(sbg.length() - 1).toString();
                        }
                        break;
                    case 0x09:
                        this.bleName = cn.belnolix.hublink.protocol.common.ProtocolCodec.bytesToAscii(valueByte);
                        // A numeric suffix after the first dash is parsed but the result is
                        // discarded; a suffix too big for a long is ignored.
                        int idx = bleName.indexOf("-");
                        if(idx != -1) {
                            String bleNameSubNum = bleName.substring(idx + 1);
                            boolean isNum = bleNameSubNum != null && !"".equals(bleNameSubNum.trim()) && bleNameSubNum.matches("^[0-9]*$");
                            if(isNum){
                                try {
                                    Long.parseLong(bleNameSubNum);
                                } catch (NumberFormatException ignored) {
                                }
                            }
                        }
                        break;
                    case 0xFF:
                        // The status is the last value byte, taken only when bleName already
                        // contains HW702A, so a name record placed after this record has no
                        // effect.
                        if(this.bleName != null && this.bleName.indexOf("HW702A") != -1 && value > 0){
                            this.deviceStatus = valueByte[value - 1] & 0xFF;
                        }
                        break;
                    default:
                        break;
                }
                // Advances past the length byte plus data bytes, which cover the type byte and the
                // value.
                tmp += data + 1;
            }
        }
        // 设置信号强度
        this.rssi = payload[this.bleLen - 6];
        byte[] mac = new byte[6];
        System.arraycopy(payload, this.bleLen - 5, mac, 0, mac.length);
        this.bleMac = cn.belnolix.hublink.protocol.common.ProtocolCodec.bytesToMac(mac);
    }



    @Override
    public final String toString() {
        return "BleBroadcastPacket902{" + "\n" +
                "bleLen=" + bleLen + "\n" +
                "bleName='" + bleName + '\'' + "\n" +
                "uuid='" + uuid + '\'' + "\n" +
                "rssi=" + rssi + "\n" +
                "bleMac='" + bleMac + '\'' + "\n" +
                super.toString() + "\n" +
                "bleBroadcastOrgBytes=" + (bleBroadcastOrgBytes != null ? HexUtil.toHex(bleBroadcastOrgBytes) : "null") +
                '}' + "\n";
    }
}
