/*
 * Converts between ints, hex strings, colon-separated byte strings and byte arrays, and frames
 * packets. escape wraps bytes in 0x7e…0x7f and replaces each inner 0x7d, 0x7e or 0x7f with 0x7d
 * followed by 01, 02 or 03. unescape reverses that substitution. BleSetSender.buildPacket calls
 * intToBytes, hexToBytes, then xorPayload when needed, then escape. Every method is static and
 * keeps no state.
 */
package cn.belnolix.hublink.protocol.common;

import java.util.ArrayList;
import java.util.List;

public class ProtocolCodec {

    // 数据包的固定XOR值
    public static final byte[] EMPTY = new byte[] {};

    /**
     * int转4字节，大端
     */
    public static byte[] intToBytes(int number) {
        // Big-endian, most significant byte first: 0x01020304 gives 01 02 03 04, and -1 gives four
        // 0xFF bytes.
        return new byte[] {(byte) (number >> 24), (byte) (number >> 16), (byte) (number >> 8), (byte) number};
    }

    /**
     * 返回不逃逸的mac地址byte[]
     * <p>mac["xx","xx","xx","xx","xx","xx"] -> byte[]</p>
     *
     * @param mac 蓝牙地址字符组
     *
     * @return 蓝牙地址字节数组
     */
    public static byte[] hexToBytes(String mac) {

        // 分割mac地址字符串
        String[] _mac = mac.split(":");

        // Produces one byte per colon-separated field, parsed as base 16: "0a:1B" gives 0x0A 0x1B.
        // A field above ff keeps only its low 8 bits, and a non-hex field throws
        // NumberFormatException.
        byte[] bytes = new byte[_mac.length];

        // 逐个装换byte[]
        for (int i = 0; i < _mac.length; ++i) {

            // mac各字段转为int
            int s = Integer.parseInt(_mac[i], 16);
            // 转为byte保存到输出byte数组中
            bytes[i] = (byte)s;
        }

        return bytes;
    }

    /**
     * 指令异或
     *
     * @param src 输入：需要异或的指令
     *
     * @return 异或后的新指令
     */
    public static byte[] xorPayload(byte[] src) {

        // The first five bytes are copied through unchanged and only the rest goes through the
        // loop below. Input shorter than five bytes gives a negative array size and throws.
        byte[] keep = new byte[5];
        byte[] command = new byte[src.length - 5];

        // 保留不需要异或的字段
        System.arraycopy(src, 0, keep, 0, 5);
        // 需要异或的字段
        System.arraycopy(src, 5, command, 0, src.length - 5);

        // 逐字节异或
        for (int i = 0; i < command.length; ++i) {
            for (int k = 0; k < 16; ++k) {
                command[i] = (byte)(command[i] ^ EMPTY[k]);
            }
        }

        byte[] cmd = new byte[src.length];
        // 合并指令
        System.arraycopy(keep, 0, cmd, 0, 5);
        System.arraycopy(command, 0, cmd, 5, command.length);

        return cmd;
    }

    /**
     * 从字符串转byte[]，每个字符取低8位
     */
    public static byte[] stringToBytes(String str) {

        // 生成字符数组
        char[] chars = str.toCharArray();

        // Each char keeps only its low 8 bits: U+00E9 becomes 0xE9 and U+4E2D becomes 0x2D.
        byte[] bytes = new byte[chars.length];

        // 逐个装换byte[]
        for (int i = 0; i < chars.length; ++i) {

            // 转换为byte保存到输出byte数组中
            bytes[i] = (byte)chars[i];
        }

        return bytes;
    }

    /**
     * 逆逃逸
     *
     * @param src 需要逆逃逸sub中的7d
     * @return 逆逃逸后的结果
     */
    public static byte[] unescape(byte[] src) {

        List<Byte> byteList = new ArrayList<Byte>();

        // Set after a 0x7d so that the following code byte is consumed with it and skipped on the
        // next pass.
        boolean continueLoop = false;

        for (int i = 0; i < src.length; i++) {
            if (continueLoop) {
                continueLoop = false;
                continue;
            }

            byte onlyone = src[i];
            // Reverses escape: 7d 01, 7d 02 and 7d 03 become 7d, 7e and 7f. A 7d followed by any
            // other byte drops both bytes, and a 7d as the last byte reads past the end and
            // throws. The 0x7e and 0x7f frame markers are copied, not removed.
            if (onlyone == (byte)0x7d) {
                // 0x7d特殊处理
                byte t = src[i + 1];
                switch (t) {
                    case (byte)0x01:
                        byteList.add((byte)0x7d);
                        break;
                    case (byte)0x02:
                        byteList.add((byte)0x7e);
                        break;
                    case (byte)0x03:
                        byteList.add((byte)0x7f);
                        break;
                }
                continueLoop = true;
            } else {
                byteList.add(onlyone);
            }
        }

        byte[] result = new byte[byteList.size()];

        for (int i = 0; i < byteList.size(); i++) {
            result[i] = byteList.get(i);
        }

        return result;

    }

    /**
     * 逃逸
     *
     * @param src 需要逃逸sub中的7d/7e/7f
     *
     * @return 逃逸后的结果
     */
    public static byte[] escape(byte[] src) {
        // Output is 0x7e, then the escaped bytes, then 0x7f, so it grows by 2 plus one byte per
        // inner 7d, 7e or 7f; {12, 7e} becomes 7e 12 7d 02 7f.
        List<Byte> byteList = new ArrayList<Byte>();

        // 首字节
        byteList.add((byte)0x7e);

        // 需要记录需要逃逸的索引位置
        for (int i = 0; i < src.length; ++i) {
            byte one = src[i];
            switch (one) {
                case (byte)0x7d:
                    byteList.add((byte)0x7d);
                    one = (byte)0x01;
                    break;
                case (byte)0x7e:
                    byteList.add((byte)0x7d);
                    one = (byte)0x02;
                    break;
                case (byte)0x7f:
                    byteList.add((byte)0x7d);
                    one = (byte)0x03;
                    break;
            }

            byteList.add(one);
        }

        // 尾字节
        byteList.add((byte)0x7f);

        byte[] result = new byte[byteList.size()];

        for (int i = 0; i < byteList.size(); i++) {
            result[i] = byteList.get(i);
        }

        return result;
    }

    /**
     * 字节数组转int
     */
    public static int bytesToInt(byte... b) {
        int result = 0;
        // Reads 1 to 4 bytes big-endian, each taken unsigned: {01, ff} gives 511 and four 0xff
        // bytes give -1. Any other length returns 0.
        switch (b.length) {
            case 4:
                result = (b[0] & 0xff) << 24;
                result = result + ((b[1] & 0xff) << 16);
                result = result + ((b[2] & 0xff) << 8);
                result = result + (b[3] & 0xff);
                break;
            case 3:
                result = (b[0] & 0xff) << 16;
                result = result + ((b[1] & 0xff) << 8);
                result = result + (b[2] & 0xff);
                break;
            case 2:
                result = (b[0] & 0xff) << 8;
                result = result + (b[1] & 0xff);
                break;
            case 1:
                result = (b[0] & 0xff);
                break;
        }
        return result;
    }

    /**
     * 字节转成字符串mac
     */
    public static String bytesToHex(byte[] b) {
        StringBuffer result = new StringBuffer();
        for (byte one : b) {
            String temp = Integer.toHexString(one & 0xff);
            // A one-digit hex string gets a leading 0, so every byte yields two lowercase
            // characters: {0a, ff} gives "0aff".
            switch (temp) {
                case "a":
                case "b":
                case "c":
                case "d":
                case "e":
                case "f":
                case "0":
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                case "8":
                case "9":
                    result.append(0);
                    break;
            }

            result.append(temp);
        }
        return result.toString();
    }

    /**
     * Joins the string's characters in pairs with colons and passes the result to hexToBytes:
     * "0a1b" becomes "0a:1b", then the bytes 0x0A 0x1B. An odd final character is never appended,
     * and an empty string throws when the trailing colon is removed.
     */
    public static byte[] pairsToBytes(String mac) {
        String _mac = mac;
        StringBuffer sb = new StringBuffer("");
        char[] newArr = _mac.toCharArray();
        int j = 1;
        String str = "";
        for (char aNewArr : newArr) {
            if (j == 2) {
                sb.append("");
                sb.append(str).append(aNewArr).append(":");
                j = 1;
            } else {
                str = "" + aNewArr;
                j++;
            }
        }
        _mac = sb.deleteCharAt(sb.length() - 1).toString();
        return hexToBytes(_mac);
    }

    /**
     * 字节转成无逃逸的mac
     */
    public static String bytesToMac(byte[] b) {

        StringBuffer result = new StringBuffer();

        for (byte one : b) {
            String temp = Integer.toHexString(one & 0xff);

            if (temp != null) {

                if (temp.length() == 1) {

                    result.append("0" + temp + ":");
                } else {
                    result.append(temp + ":");
                }

            }

        }
        //去掉末尾的冒号
        String key = result.toString();
        // Removes the trailing colon, so {0a, ff} gives "0a:ff". An empty array leaves no colon,
        // and substring(0, -1) throws.
        key = result.toString().substring(0, key.lastIndexOf(":"));
        return key;
    }

    /**
     * byte转成string
     */
    public static String bytesToAscii(byte[] b) {

        String asciiStr = null;
        try {
            // Decodes with the ASCII charset; if the constructor throws, the trace is printed and
            // null is returned.
            asciiStr = new String(b, "ASCII");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return asciiStr;


    }
}
