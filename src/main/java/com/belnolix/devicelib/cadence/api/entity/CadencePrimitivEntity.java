/*
 * Serializable holder of four final int counters for wheel and pedal events. The only constructor
 * sets all four to 0, so every instance reads as zeros.
 */
package com.belnolix.devicelib.cadence.api.entity;

import java.io.Serializable;

/**
 * Description:原始数据信息
 */
public class CadencePrimitivEntity implements Serializable {

    /**
     * 车轮圈数
     */
    public final int wheelNum;
    /**
     * 最新被记录的车轮事件的时间
     */
    public final int wheelTime;
    /**
     * 踏板事件总数
     */
    public final int taNum;
    /**
     * 最新被记录的踏板事件的时间
     */
    public final int taTime;

    public CadencePrimitivEntity() {
        this.wheelNum = 0;
        this.wheelTime = 0;
        this.taNum = 0;
        this.taTime = 0;
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order, for example CadencePrimitivEntity{wheelNum=0,
        // wheelTime=0, taNum=0, taTime=0}.
        return "CadencePrimitivEntity{" +
                "wheelNum=" + wheelNum +
                ", wheelTime=" + wheelTime +
                ", taNum=" + taNum +
                ", taTime=" + taTime +
                '}';
    }
}
