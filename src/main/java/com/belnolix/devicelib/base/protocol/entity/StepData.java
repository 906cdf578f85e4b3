/*
 * Step sample holding a time string, step and calorie counts, a mark-time string and a UTC time.
 */
package com.belnolix.devicelib.base.protocol.entity;

public class StepData {
    public String stepTime;
    public int stepData;
    public int calorieData;
    public String markTime;
    public long utcTime;

    @Override
    public final String toString() {
        // The two string fields are wrapped in single quotes, so null values print as 'null'.
        return "StepData{" +
                "steptime='" + stepTime + '\'' +
                ", stepdata=" + stepData+
                ", caloriedata=" + calorieData +
                ", marktime='" + markTime + '\'' +
                ", utctime=" + utcTime +
                '}';
    }

}
