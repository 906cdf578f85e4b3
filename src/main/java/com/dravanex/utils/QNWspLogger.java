/*
 * Returns a new array with "WSP" first and the given strings after it, in their original order.
 */
package com.dravanex.utils;

public class QNWspLogger {

    public static String[] withWspTag(String... data) {

        String[] datas = new String[data.length + 1];
        datas[0] = "WSP";

        System.arraycopy(data, 0, datas, 1, data.length);

        return datas;
    }

}
