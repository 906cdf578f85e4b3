/*
 * Gives each screen state a stored code from 0 to 3 that now matches its ordinal; since the code
 * is kept apart, reordering the constants changes ordinal() but not getCode().
 */
package com.qn.device.constant;

public enum QNScreenState {
    /**
     * 打开
     */
    OPEN(0),
    /**
     * 关闭
     */
    CLOSE(1),
    /**
     * 新模式打开屏幕
     */
    NEW_MODE_OPEN(2),
    /**
     * 新模式关闭屏幕
     */
    NEW_MODE_CLOSE(3);

    private final int code;

    private QNScreenState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
