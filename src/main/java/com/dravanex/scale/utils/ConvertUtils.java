package com.dravanex.scale.utils;

/**
 * Byte conversions of the scale protocols.
 */
public class ConvertUtils {

    /**
     * Big-endian unsigned value of the bytes, e.g. 0x02 0x8F gives 655.
     */
    public static int bytesToInt(byte... bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /**
     * The two bytes as a big-endian value times the factor, e.g. 0x02 0x8F with 0.1 gives 65.5.
     */
    public static double toScaledValue(byte high, byte low, double factor) {
        return bytesToInt(high, low) * factor;
    }

    /**
     * Bit index (0 lowest) of the byte, 0 or 1.
     */
    public static int getBit(byte b, int index) {
        return (b >> index) & 1;
    }

    public static String byteToHex(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    /**
     * A 5-byte command: command, length 5, the parameter, the sub-code and the low byte of the sum of
     * the four, e.g. (0x1f, 0x15, 0x10) gives 1F 05 15 10 49.
     */
    public static byte[] buildCommand(int cmd, int param, int subCode) {
        byte[] bytes = new byte[]{(byte) cmd, 5, (byte) param, (byte) subCode, 0};
        int sum = 0;
        for (int i = 0; i < 4; i++) {
            sum += bytes[i] & 0xFF;
        }
        bytes[4] = (byte) sum;
        return bytes;
    }
}
