/*
 * Logs its arguments as a warning through QNBleLogger with "TAPE" put first as the tag; with no
 * arguments only the tag is logged.
 */
package com.dravanex.tape.util;

import com.dravanex.qnble.utils.QNBleLogger;

public class QNTapeLogger {

    public static void log(String... data) {

        String[] datas = new String[data.length + 1];
        datas[0] = "TAPE";

        System.arraycopy(data, 0, datas, 1, data.length);

        QNBleLogger.logWarn(datas);

    }
}
