/*
 * Returns a new array with "BROADCAST" first and the given strings after it, so ("a","b") becomes
 * ("BROADCAST","a","b").
 */
package com.dravanex.utils;

public class QNBroadcastLogger {

    public static String[] withBroadcastTag(String... data) {

        String[] datas = new String[data.length + 1];
        datas[0] = "BROADCAST";

        System.arraycopy(data, 0, datas, 1, data.length);

        return datas;
    }

}
