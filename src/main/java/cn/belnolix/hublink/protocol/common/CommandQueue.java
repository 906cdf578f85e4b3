package cn.belnolix.hublink.protocol.common;

import java.util.ArrayList;

public class CommandQueue {
    // 指令队列
    public static final ArrayList pending = new ArrayList<>();

    public static CommandQueue instance = null;

    /**
     * Prints one line of the command log to the console.
     */
    public final void logToConsole(String msg) {
        System.out.println(msg);
    }

}
