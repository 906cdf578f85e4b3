/*
 * Maps an area choice to the code getCode returns; AreaTypeAsia has ordinal 0 but code 1, so the
 * two must not be mixed.
 */
package com.qn.device.constant;

public enum QNAreaType {
    AreaTypeAsia(1),
    /**
     * 非亚洲地区
     */
    AreaTypeOther(0);

    private int code;

    private QNAreaType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
