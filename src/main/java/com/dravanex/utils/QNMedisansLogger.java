/*
 * Builds the tagged arrays that the Medisans classes log: "MEDISANS" comes first and the given
 * strings follow, so ("x") becomes ("MEDISANS","x").
 */
package com.dravanex.utils;

public class QNMedisansLogger {

    public static String[] withMedisansTag(String... data) {

        String[] datas = new String[data.length + 1];
        datas[0] = "MEDISANS";

        //copyData from the old array
        System.arraycopy(data, 0, datas, 1, data.length);

        return datas;
    }

}
