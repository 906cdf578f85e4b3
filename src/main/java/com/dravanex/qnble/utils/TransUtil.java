/*
 * Formats bytes and UUIDs as text: toHexString turns bytes into uppercase hex pairs separated by
 * spaces, and getShortUuid cuts out characters 5 to 8 of a UUID's string form.
 */
package com.dravanex.qnble.utils;

import java.util.Locale;
import java.util.UUID;

public class TransUtil {

    /**
     * 转为十六进制字符串
     * @param bytes 字节数组
     * @return 以空格分隔的十六进制字符串
     */
    public static String toHexString(byte... bytes) {
        if (bytes == null || bytes.length == 0) return "";

        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // For a negative byte, %02X prints its unsigned value, so (byte) -1 gives FF, and 10
            // gives 0A. For example, {0x01, (byte) 0xAB} becomes "01 AB".
            hexString.append(String.format("%02X", bytes[i]));

            // 添加分隔符，但避免在最后一个元素后添加
            if (i < bytes.length - 1) {
                hexString.append(" ");
            }
        }

        return hexString.toString();
    }

    /**
     * 获取UUID字符串的第5到第8位并转换为大写
     * @param uuid UUID对象
     * @return 第5到第8位的大写字符串
     */
    public static String getShortUuid(UUID uuid) {
        try {
            String fullUuid = uuid.toString();
            // For 12345678-..., substring(4, 8) gives "5678"; Locale.US keeps the uppercase
            // conversion independent of the device's language.
            return fullUuid.substring(4, 8).toUpperCase(Locale.US);
        } catch (Exception e) {
            return uuid.toString();
        }
    }

}
