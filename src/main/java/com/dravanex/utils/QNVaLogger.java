/*
 * Tags log arguments with "VA" and sends them to QNBleLogger at debug level. logVa and logVaDebug
 * both call logDebug on the same tagged array, so they give the same output. For example, ("x") is
 * logged as ("VA","x").
 */
package com.dravanex.utils;

import com.dravanex.qnble.utils.QNBleLogger;

public class QNVaLogger {

    public static String[] withVaTag(String... data) {

        String[] datas = new String[data.length + 1];
        datas[0] = "VA";

        //copyData from the old array
        System.arraycopy(data, 0, datas, 1, data.length);

        return datas;
    }

    public static void logVa(String... data) {
        QNBleLogger.logDebug(withVaTag(data));
    }

    public static void logVaDebug(String... data) {
        QNBleLogger.logDebug(withVaTag(data));
    }

}
