/*
 * Decodes a hub heartbeat made of three fixed bytes followed by a chain of length-prefixed fields.
 * parse walks the array with the cursor currentLen, where each field is one length byte (0 to 255)
 * followed by that many bytes. The cursor always advances by the declared length, so a zero length
 * leaves the matching string or array null. The last two single-byte fields are read only while
 * bytes remain, so shorter frames still parse. toString prints most decoded fields together with
 * the inherited hub id and MAC.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.protocol.common.ProtocolCodec;
import cn.belnolix.hublink.utils.HexUtil;

/**
 * @description: 心跳包
 */
public class HeartBeatPacket902 extends AbstractPacket902 {
    public int hubPower;
    public double sendFrequency;
    public String limitBleName;
    public String limitUUID;
    public int rssi;
    public int networkSign;

    public String ip;
    public String port;
    public int hubConnectMode;

    public int hubOnOrOff;

    public int frameFlag;

    public byte[] remarksBytes;
    public int remarksLen;

    public int limitBleNameLen;
    public int limitUUIDLen;
    public int ipLen;
    public int portLen;

    public int hubAliasLen;
    public String hubAlias;

    public int hubStatusLen;
    public String hubStatusText;

    public HeartBeatPacket902(byte[] header, byte[] rfidBytes) {
        super(header, rfidBytes);
    }

    @Override
    public final void parse(byte[] bytes) {
        int packetLen = bytes.length;

        hubPower = bytes[0] & 0xFF;
        int intFrequency = bytes[1] & 0xFF;
        // Codes 2 to 10 map to code/2, so 7 gives 3.5. Any other code, including 0, 1 and anything
        // above 10, falls back to 0.5.
        switch (intFrequency) {
            case 2:
                sendFrequency = 1.0;
                break;
            case 3:
                sendFrequency = 1.5;
                break;
            case 4:
                sendFrequency = 2.0;
                break;
            case 5:
                sendFrequency = 2.5;
                break;
            case 6:
                sendFrequency = 3.0;
                break;
            case 7:
                sendFrequency = 3.5;
                break;
            case 8:
                sendFrequency = 4.0;
                break;
            case 9:
                sendFrequency = 4.5;
                break;
            case 10:
                sendFrequency = 5.0;
                break;
            default:
                sendFrequency = 0.5;
                break;
        }
        frameFlag = (bytes[2] & 0xFF);
        // The fixed part ends after byte 2, and from here each length byte is followed by its
        // data. For example, remarksLen 2 puts the remarks at offsets 4 and 5 and the name length
        // at 6.
        int currentLen = 3;

        remarksLen = (bytes[currentLen] & 0xFF);
        currentLen++;

        if (remarksLen > 0) {
            remarksBytes = new byte[remarksLen];
            // A declared length that runs past the end of bytes makes System.arraycopy throw,
            // which ends the parse.
            System.arraycopy(bytes, currentLen, remarksBytes, 0, remarksLen);
            // The raw remarks are also printed to standard output as hex on each parse that finds
            // any.
            System.out.println("Parse remarksInfo bytes:" + HexUtil.toHex(remarksBytes));
        }

        currentLen += remarksLen;


        limitBleNameLen = bytes[currentLen] & 0xFF;
        currentLen += 1;

        if (limitBleNameLen > 0) {
            byte[] limitBleNameArray = new byte[limitBleNameLen];
            System.arraycopy(bytes, currentLen, limitBleNameArray, 0, limitBleNameLen);
            limitBleName = ProtocolCodec.bytesToAscii(limitBleNameArray);
        }
        currentLen += limitBleNameLen;


        limitUUIDLen = (bytes[currentLen] & 0xFF);
        currentLen += 1;

        // UUID 长度不小于包长时不再解析后续字段
        if (limitUUIDLen >= packetLen) {
            // On this early return, rssi, networkSign and every later field keep their previous
            // values (0 or null on a fresh object).
            return;
        }
        if (limitUUIDLen > 0) {
            byte[] limitUUIDArray = new byte[limitUUIDLen];
            System.arraycopy(bytes, currentLen, limitUUIDArray, 0, limitUUIDLen);
            limitUUID = ProtocolCodec.bytesToHex(limitUUIDArray);
        }
        currentLen += limitUUIDLen;

        // rssi is stored as the signed byte, while networkSign is read unsigned.
        rssi = bytes[currentLen];
        currentLen += 1;

        networkSign = (bytes[currentLen] & 0xFF);
        currentLen += 1;
        //hub网络数据（ip、port）

        ipLen = (bytes[currentLen] & 0xFF);
        currentLen += 1;
        if (ipLen > 0) {
            byte[] ipArray = new byte[ipLen];
            System.arraycopy(bytes, currentLen, ipArray, 0, ipLen);

            ip = ProtocolCodec.bytesToAscii(ipArray);
        }
        currentLen += ipLen;

        portLen = (bytes[currentLen] & 0xFF);
        currentLen += 1;
        if (portLen > 0) {
            byte[] portArray = new byte[portLen];
            System.arraycopy(bytes, currentLen, portArray, 0, portLen);
            port = ProtocolCodec.bytesToAscii(portArray);
        }
        currentLen += portLen;

        hubAliasLen = (bytes[currentLen] & 0xFF);
        currentLen += 1;
        if (hubAliasLen > 0) {
            byte[] hubAliasArray = new byte[hubAliasLen];
            System.arraycopy(bytes, currentLen, hubAliasArray, 0, hubAliasLen);
            hubAlias = ProtocolCodec.bytesToAscii(hubAliasArray);
        }
        currentLen += hubAliasLen;

        hubStatusLen = (bytes[currentLen] & 0xFF);
        currentLen += 1;
        if (hubStatusLen > 0) {
            byte[] hubStatusArray = new byte[hubStatusLen];
            System.arraycopy(bytes, currentLen, hubStatusArray, 0, hubStatusLen);
            hubStatusText = ProtocolCodec.bytesToAscii(hubStatusArray);
        }
        currentLen += hubStatusLen;

        // hubConnectMode and hubOnOrOff are optional trailing bytes, read only while currentLen
        // still points inside the array.
        if (currentLen < packetLen) {
            hubConnectMode = bytes[currentLen] & 0xFF;
            currentLen++;
        }

        if (currentLen < packetLen) {
            int current = bytes[currentLen] & 0xFF;
            // A value of 0xFF leaves hubOnOrOff unchanged, so on a fresh object it reads as 0.
            if (current != 0xff) {
                hubOnOrOff = current;
            }
        }
    }


    @Override
    public final String toString() {
        return "HeartBeatPacket902 [hubId =" + hubId + ", hubMac =" + hubMac + ", hubRemarksBytes =" + (remarksBytes == null ? null : HexUtil.toHex(remarksBytes)) + ", hubPower =" + hubPower +
                ", " +
                "sendFrequency=" + sendFrequency + ", limitBleName=" + limitBleName + ", limitUUID=" + limitUUID  + ", rssi=" + rssi + ", " +
                "networkSign=" + networkSign + ", ip=" + ip + ", port=" + port + ", hubConnectMode=" + hubConnectMode +", hubOnOrOff=" + hubOnOrOff +"]";
    }
}
