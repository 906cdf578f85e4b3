package com.belnolix.devicelib.utils;

import android.util.Log;

/**
 * Logging of the device library: each line names the class, the stage (连接, 数据交互过程 ...) and
 * the message.
 */
public class LogUtils {

    public static void debug(String tag, String stage, String msg) {
        Log.d(tag, "[" + stage + "] " + msg);
    }

    public static void info(String tag, String stage, String msg) {
        Log.i(tag, "[" + stage + "] " + msg);
    }

    public static void warn(String tag, String stage, String msg) {
        Log.w(tag, "[" + stage + "] " + msg);
    }

    public static void error(String tag, String stage, String msg) {
        Log.e(tag, "[" + stage + "] " + msg);
    }
}
