package com.dravanex.scale.model;

import java.util.Date;

/**
 * One measurement as a scale reports it: weight in kg, when it was taken and the two body
 * resistances (50 kHz, 500 kHz), 0 when the scale sent none.
 */
public class BleScaleData {
    public String mac;
    public double weight;
    public Date measureTime;
    public int resistance50;
    public int resistance500;
    /**
     * Whether the resistances are usable for body composition.
     */
    public boolean withResistance;

    @Override
    public String toString() {
        return "BleScaleData{mac='" + mac + "', weight=" + weight + ", measureTime=" + measureTime
                + ", resistance50=" + resistance50 + ", resistance500=" + resistance500 + '}';
    }
}
