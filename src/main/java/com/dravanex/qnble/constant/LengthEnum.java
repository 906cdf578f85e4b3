/*
 * Length units decoded from single-bit flags: 1 is cm, 2 is ft-in, 4 is in and 8 is ft. Any other
 * value, such as 3, falls back to UNIT_CM.
 */
package com.dravanex.qnble.constant;

public enum LengthEnum {
    UNIT_CM,     // 厘米
    UNIT_FT_IN, // 英尺-英寸
    UNIT_IN,   // 英寸
    UNIT_FT;   // 英尺

    /**
     * The Byte is unboxed for each comparison, so the argument must not be null.
     */
    public static LengthEnum createByByte(Byte value) {
        if (value == 1) {
            return UNIT_CM;
        } else if (value == 2) {
            return UNIT_FT_IN;
        } else if (value == 4) {
            return UNIT_IN;
        } else if (value == 8) {
            return UNIT_FT;
        }
        return UNIT_CM;
    }
}
