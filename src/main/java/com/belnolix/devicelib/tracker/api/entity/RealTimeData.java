/*
 * Plain snapshot of live activity: an integer step count plus float calorie and mileage values,
 * printed by toString for logging.
 */
package com.belnolix.devicelib.tracker.api.entity;

/**
 * 功能：实时数据实体类
 */
public class RealTimeData {
    /**
     * 步数
     */
    public int step;
    /**
     * 卡路里
     */
    public float calorie;
    /**
     * 里程
     */
    public float mileage;

    @Override
    public final String toString() {
        return "RealTimeDataModle{" + "step=" + step + ", calorie=" + calorie + ", mileage=" + mileage + '}';
    }
}
