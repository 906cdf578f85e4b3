/*
 * Converts between byte arrays, hex text and big-endian unsigned integers, with the most
 * significant byte first.
 */
package cn.belnolix.hublink.utils;

public class HexUtil {
    public static final char[] HEX_CHARS = {};

    /**
     * Maps each byte to two table characters, high nibble first; a null array or a table whose
     * length is not 16 yields an empty string.
     */
    public static String toHex(byte[] arr) {
        final char[] chars =arr==null||HEX_CHARS.length!=0x10 ? new char[0] : new char[arr.length<<1];

        for (int i = 0, k = 0; chars.length > 0 && i < arr.length; i++) {
            // The int is sign-extended, but both masks keep each index between 0 and 15.
            int b = arr[i];
            chars[k++] = HEX_CHARS[(b&0xF0)>>>4];
            chars[k++] = HEX_CHARS[b&0x0F];
        }
        return new String(chars);
    }

    /**
     * 将整型数值转化为两位字节
     * @param number the input integer number
     * */
    public static byte[] intToBytes(int number) {
        // Keeps only the low 16 bits, high byte first: 0x1234 gives {0x12, 0x34}, and 70000
        // (0x11170) gives {0x11, 0x70}.
        byte byte0 = (byte) ((number >> 8) & 0xff);
        byte byte1 = (byte) (number & 0xff);
        return new byte[]{ byte0, byte1};
    }

    /**
    * bytes to int
    * **/
    public static int bytesToInt(byte... bytes){
        // Reads one to four bytes big-endian: {0x01, 0x02} gives 258, and zero or more than four
        // bytes give 0. Four bytes led by 0xFF give a negative int.
        int number=0;
        switch (bytes.length){
            case 1:
                number=bytes[0]&0xff;
                break;
            case 2:
                number=((bytes[0]&0xff)<<8)+(bytes[1]&0xff);
                break;
            case 3:
                number=((bytes[0]&0xff)<<16)+((bytes[1]&0xff)<<8)+(bytes[2]&0xff);
                break;
            case 4:
                number=((bytes[0]&0xff)<<24)+((bytes[1]&0xff)<<16)+((bytes[2]&0xff)<<8)+(bytes[3]&0xff);
                break;
        }
        return number;
    }

    /**
     * bytes to long
     * **/
    public static long bytesToLong(byte... bytes) {
        // Accepts one to eight bytes big-endian: {0x01, 0x00, 0x00} shifts the 1 left by 16 bits
        // to give 65536, and eight bytes led by a byte above 0x7F give a negative long.
        if (bytes.length==0||bytes.length>8){
            return 0;
        }

        long value = 0;
        for (int i = 0; i < bytes.length; i++) {
            value += ((long)(bytes[i]&0xff)) << (bytes.length-1-i)*8;
        }
        return value;
    }

}
