/*
 * Returns a new array that starts with "NORMAL" and is followed by the given strings in order.
 */
package com.dravanex.utils;

public class QNNormalLogger {

    public static String[] withNormalTag(String... data) {

        String[] datas = new String[data.length + 1];
        datas[0] = "NORMAL";

        System.arraycopy(data, 0, datas, 1, data.length);

        return datas;
    }

}
