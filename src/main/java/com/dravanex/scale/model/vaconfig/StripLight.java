/*
 * Strip-light choices whose codes 0 to 3 equal their ordinals; VaScaleConfig parcels the ordinal,
 * not getCode().
 */
package com.dravanex.scale.model.vaconfig;

/**
 * 设置灯带
 */
public enum StripLight {
    /**
     * 不设置（不变）
     */
    NO_CHANGE(0),

    /**
     * 关
     */
    OFF(1),

    /**
     * 低亮
     */
    LOW(2),

    /**
     * 高亮
     */
    HIGH(3);

    private final int code;

    StripLight(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
