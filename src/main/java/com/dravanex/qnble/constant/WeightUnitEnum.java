/*
 * Weight units decoded from single-bit flags: 1 is kg, 2 is lb, 4 is jin, 8 is st-lb and 16 is st.
 * Any other value, such as 3, falls back to UNIT_KG.
 */
package com.dravanex.qnble.constant;

public enum WeightUnitEnum {

    UNIT_KG,     // 千克
    UNIT_LB,     // 磅
    UNIT_JIN,    // 斤
    UNIT_ST_LB,  // 英石-磅
    UNIT_ST;     // 英石

    /**
     * The Byte is unboxed for each comparison, so the argument must not be null.
     */
    public static WeightUnitEnum createByByte(Byte value) {
        if (value == 1) {
            return UNIT_KG;
        } else if (value == 2) {
            return UNIT_LB;
        } else if (value == 4) {
            return UNIT_JIN;
        } else if (value == 8) {
            return UNIT_ST_LB;
        } else if (value == 16) {
            return UNIT_ST;
        }
        return UNIT_KG;
    }
}
