/*
 * Sleep sample holding a time value, a sleep data value and a mark-time string.
 */
package com.belnolix.devicelib.base.protocol.entity;

public class SleepData {
    public   long sleepTime;
    public   int sleepData;
    public   String markTime;

    @Override
    public final String toString() {
        // markTime is wrapped in single quotes, so a null value prints as 'null'.
        return "SleepData{" +
                "sleeptime=" + sleepTime +
                ", sleepdata=" + sleepData+
                ", marktime='" + markTime + '\'' +
                '}';
    }

}
