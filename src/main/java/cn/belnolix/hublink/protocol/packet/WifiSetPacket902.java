/*
 * Decodes Wi-Fi settings laid out as length-prefixed fields in this order: hub IP, remarks, a
 * single security byte with no length prefix, password and gateway. The cursor currentLen moves
 * past each field by its declared length, so a zero length leaves that string null. IP, password
 * and gateway are converted with ProtocolCodec.bytesToAscii, while the remarks alone get a 16-bit
 * character decoding.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.protocol.common.ProtocolCodec;

/**
 * @description: wifi连接信息设置
 **/
public class WifiSetPacket902 extends AbstractPacket902 {
    public int hubIpLen;
    public String hubIp;
    public int wifiRemarksLen;
    public String wifiRemarks;
    public int wifiSecurity;
    public int wifiPasswordLen;
    public String wifiPassword;
    public int hubGatewayLen;
    public String hubGateway;

    public WifiSetPacket902(byte[] header, byte[] rfidBytes) {
        super(header, rfidBytes);
    }

    @Override
    public final void parse(byte[] data) {
        hubIpLen = (data[0] & 0xFF);
        if (hubIpLen > 0) {
            byte[] hubIpArray = new byte[hubIpLen];
            System.arraycopy(data, 1, hubIpArray, 0, hubIpLen);
            hubIp = ProtocolCodec.bytesToAscii(hubIpArray);
        }

        int currentLen = 1 + hubIpLen;
        wifiRemarksLen = (data[currentLen] & 0xFF);
        currentLen += 1;
        if (wifiRemarksLen > 0) {
            byte[] remarksArray = new byte[wifiRemarksLen];
            System.arraycopy(data, currentLen, remarksArray, 0, wifiRemarksLen);
            // 每两个字节拼成一个 "\\u" 形式的字符编码，再逐个解析
            String tmpValue = "";
            StringBuffer unicode = new StringBuffer("");

            // Each byte pair becomes a marker plus hex text, with the high byte unpadded and the
            // low byte always two digits. So 0x00,0x41 gives the marker plus 041, and 0x4E,0x2D
            // gives the marker plus 4e2d. Because the low byte always adds exactly two digits, the
            // missing padding does not change the value.
            for (int i = 0; i < remarksArray.length; i++) {
                if (i % 2 == 0) {
                    tmpValue = "\\u" + Integer.toHexString(remarksArray[i] & 0xFF);
                } else {
                    tmpValue = String.format("%02x", remarksArray[i] & 0xFF);
                }
                unicode.append(tmpValue);
            }

            String string = unicode.toString();

            StringBuffer unicodeRemarks = new StringBuffer();
            Character nextChar = null;
            int index = string.indexOf("\\u");

            // The text between two markers is parsed as base 16 and cast to char, so 041 gives 'A'
            // and 4e2d gives U+4E2D. With an odd byte count, the trailing byte forms its own chunk
            // and yields the character with that byte's value.
            while (index > -1) {
                int secondIndex = string.indexOf("\\u", index + 2);
                String hex = "";
                if (secondIndex == -1) {
                    hex = string.substring(index + 2, string.length());
                } else {
                    hex = string.substring(index + 2, secondIndex);
                }
                nextChar = (char) Integer.parseInt(hex, 16);
                unicodeRemarks.append(nextChar.toString());
                index = string.indexOf("\\u", index + 2);
            }
            wifiRemarks = unicodeRemarks.toString();
        }
        currentLen += wifiRemarksLen;

        wifiSecurity = (data[currentLen] & 0xFF);
        currentLen += 1;

        wifiPasswordLen = (data[currentLen] & 0xFF);
        currentLen += 1;
        if (wifiPasswordLen > 0) {
            byte[] passwordArray = new byte[wifiPasswordLen];
            System.arraycopy(data, currentLen, passwordArray, 0, wifiPasswordLen);
            wifiPassword = ProtocolCodec.bytesToAscii(passwordArray);
        }
        currentLen += wifiPasswordLen;

        // The gateway is the last field read, so any bytes after it are ignored.
        hubGatewayLen = (data[currentLen] & 0xFF);
        currentLen += 1;

        if (hubGatewayLen > 0) {
            byte[] gatewayArray = new byte[hubGatewayLen];
            System.arraycopy(data, currentLen, gatewayArray, 0, hubGatewayLen);
            hubGateway = ProtocolCodec.bytesToAscii(gatewayArray);
        }
    }

    @Override
    public final String toString() {
        return "WifiSetPacket902 [hubId =" + hubId + ", hubMac =" + hubMac +", packetLen =" + packetLen + ", ack =" + ack + ", hubIpLen =" + hubIpLen
                + ", hubIp =" + hubIp +", wifiRemarksLen=" + wifiRemarksLen + ", wifiRemarks=" + wifiRemarks +"]";
    }

}
