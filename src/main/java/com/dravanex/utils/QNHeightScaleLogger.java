/*
 * Puts the HEIGHT_SCALE tag in front of the log arguments, in a new array one element longer than
 * the input; the input array is left unchanged.
 */
package com.dravanex.utils;

public class QNHeightScaleLogger {

    public static String[] withHeightScaleTag(String... data) {

        String[] datas = new String[data.length + 1];
        datas[0] = "HEIGHT_SCALE";

        //copyData from the old array
        System.arraycopy(data, 0, datas, 1, data.length);

        return datas;
    }

}
