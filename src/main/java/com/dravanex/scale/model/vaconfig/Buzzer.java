/*
 * Buzzer choices, each with a code (0, 2, 3) that differs from its ordinal; VaScaleConfig parcels
 * the ordinal.
 */
package com.dravanex.scale.model.vaconfig;

/**
 * 设置蜂鸣器
 */
public enum Buzzer {
    /**
     * 不设置
     */
    NO_SET(0),

    /**
     * 不响
     */
    DISABLE(2),

    /**
     * 响
     */
    ENABLE(3);

    private final int code;

    Buzzer(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
