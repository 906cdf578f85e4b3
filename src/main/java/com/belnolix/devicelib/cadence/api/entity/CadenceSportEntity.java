/*
 * Serializable snapshot of pedal and wheel motion. It holds cumulative revolution counts and
 * last-revolution times as ints, and the two rates as floats. All six fields are final, and the
 * only constructor zeroes them, so every instance holds zeros.
 */
package com.belnolix.devicelib.cadence.api.entity;

import java.io.Serializable;

/**
 * Description:当前运动数据
 */
public class CadenceSportEntity implements Serializable {

    /**
     * 踏板的累积圈数
     */
    public final int cadenceClyNumber;
    /**
     * 最后一圈脚踏板的时间
     */
    public final int cadenceTime;
    /**
     * 踏频
     */
    public final float cadenceRate;
    /**
     * 车轮的累积圈数 整数
     */
    public final int wheelClyNumber;
    /**
     * 最后一圈车轮的时间
     */
    public final int wheelTime;
    /**
     * 车轮转速
     */
    public final float wheelRate;

    /**
     * Java requires every final field to be assigned exactly once here, and none can change
     * afterwards.
     */
    public CadenceSportEntity() {
        this.cadenceClyNumber = 0;
        this.cadenceTime = 0;
        this.cadenceRate = 0.0F;
        this.wheelClyNumber = 0;
        this.wheelTime = 0;
        this.wheelRate = 0.0F;
    }

    @Override
    public final String toString() {
        // The float fields print with a decimal point, so the text reads cadenceRate=0.0 and
        // wheelRate=0.0 beside the int zeros.
        return "CadenceSportEntity{" +
                "cadenceClyNumber=" + cadenceClyNumber +
                ", cadenceTime=" + cadenceTime +
                ", cadenceRate=" + cadenceRate +
                ", wheelClyNumber=" + wheelClyNumber +
                ", wheelTime=" + wheelTime +
                ", wheelRate=" + wheelRate +
                '}';
    }
}
