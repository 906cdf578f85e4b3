/*
 * Holds one private static SimpleDateFormat using the pattern yyyy-MM-dd HH:mm:ss.
 */
package cn.belnolix.hublink.utils;

import java.text.SimpleDateFormat;

public class DateUtil {
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

}
