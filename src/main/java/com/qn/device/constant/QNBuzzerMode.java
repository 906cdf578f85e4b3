/*
 * Three-valued buzzer setting with no attached codes; ordinal() follows declaration order.
 */
package com.qn.device.constant;

public enum QNBuzzerMode {
    /**
     * 默认
     */
    DEFAULT,
    /**
     * 关闭
     */
    CLOSE,
    /**
     * 打开
     */
    OPEN;
}
