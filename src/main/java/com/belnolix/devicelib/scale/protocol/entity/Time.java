/*
 * Public timestamp and formatted-text fields printed by toString; the int constructor ignores its
 * argument.
 */
package com.belnolix.devicelib.scale.protocol.entity;

public class Time {

    public long timeStamp;
    public String formatTime;

    public Time() {
    }

    public String toString() {
        return "Time [timeStamp=" + this.timeStamp + ", formatTime=" + this.formatTime + "]";
    }

    public Time(int ignored) {
    }
}
