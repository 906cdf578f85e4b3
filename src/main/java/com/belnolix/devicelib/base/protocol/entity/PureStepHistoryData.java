/*
 * One step-history period: a step count, the start as UTC and as formatted text, and its length in
 * minutes.
 */
package com.belnolix.devicelib.base.protocol.entity;

public class PureStepHistoryData {
    public int steps;
    public long startUtc;
    public String startTime;
    public int durationInMinutes;

    @Override
    public final String toString() {
        // Each field goes on its own line, with a newline before the class name and after the
        // closing brace.
        return "\nPureStepHistoryData{" +
                "\nsteps=" + steps +
                "\nstartUTC=" + startUtc +
                "\nstartTime=" + startTime +
                "\ndurationInMinutes=" + durationInMinutes +
                "\n}\n";
    }


}
