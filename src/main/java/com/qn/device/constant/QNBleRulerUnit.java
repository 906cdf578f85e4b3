/*
 * Two-valued unit choice whose constants carry no code, so ordinal() is their only number.
 */
package com.qn.device.constant;

public enum QNBleRulerUnit {
    /**
     * 厘米
     */
    QNBleRulerUnitCM,
    /**
     * 英寸
     */
    QNBleRulerUnitIN
}
