/*
 * A class without fields whose toString always prints fixed text: mac 'null', heartRate 0 and utc
 * 0.
 */
package com.belnolix.devicelib.base.protocol.entity;

public class RTHeartRate {

    @Override
    public final String toString() {
        return "RTHeartRate{" +
                "mac='null'" +
                ", heartRate=0" +
                ", utc=0" +
                '}';
    }
}
