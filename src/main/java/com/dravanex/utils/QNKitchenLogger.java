/*
 * Builds a new array with "KITCHEN" first and the given strings copied after it; zero arguments
 * give just the tag.
 */
package com.dravanex.utils;

public class QNKitchenLogger {

    public static String[] withKitchenTag(String... data) {

        String[] datas = new String[data.length + 1];
        datas[0] = "KITCHEN";

        //copyData from the old array
        System.arraycopy(data, 0, datas, 1, data.length);

        return datas;
    }

}
