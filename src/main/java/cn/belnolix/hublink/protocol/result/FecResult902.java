/*
 * Holds a fitness equipment reading: cadence, summed and instant power, metabolism, calorie burn,
 * average and current speed, and heart rate, on the Result902 header. Every metric is a public
 * field filled directly by whoever builds the packet, and the getters only read the fields back,
 * unboxing or boxing to match their return types. Unlike most results here, toString spells out
 * hub and device identifiers itself instead of appending the base toString.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

/**
 * Fitness equipment result; primitive metrics default to zero, boxed speed and calorie fields are
 * set to zero by both constructors.
 */
public class FecResult902 extends Result902 implements Serializable {
    public int deviceType;
    public int transType;

    public int fecCadence = 0;

    public int fecSumPower = 0;
    public int fecInstantPower = 0;
    /**
     * This is a primitive double, so getFecMetabolism boxes it into a Double on each call and
     * never returns null.
     */
    public double fecMetabolism = 0;
    public Double calorieBurn;
    public Double fecSpeedAverage;

    public Double fecSpeed;
    public int heartRate = 0;

    public FecResult902() {
        calorieBurn = 0.0;
        fecSpeedAverage = 0.0;
        fecSpeed = 0.0;
    }

    /**
     * Zeroes calorieBurn, fecSpeedAverage and fecSpeed so the unboxing getters and toString do
     * not throw.
     */
    public FecResult902(Long deviceId, Integer hubId, String hubMac, int version, int rssi, int magicData) {
        super(deviceId, hubId, hubMac, version, rssi, magicData);
        calorieBurn = 0.0;
        fecSpeedAverage = 0.0;
        fecSpeed = 0.0;
    }


    /**
     * This unboxes calorieBurn, so a null later written to the public field throws a
     * NullPointerException here.
     */
    public final double getCalorieBurn() {
        return calorieBurn;
    }

    public final int getDeviceType() {
        return deviceType;
    }

    public final int getFecCadence() {
        return fecCadence;
    }

    /**
     * It unboxes the same way as getCalorieBurn. getFecSpeed instead returns the Double itself and
     * passes a null through unchanged.
     */
    public final double getFecSpeedAverage() {
        return fecSpeedAverage;
    }

    public final int getFecInstantPower() {
        return fecInstantPower;
    }

    public final Double getFecMetabolism() {
        return fecMetabolism;
    }

    public final Double getFecSpeed() {
        return fecSpeed;
    }

    public final int getFecSumPower() {
        return fecSumPower;
    }

    public final int getHeartRate() {
        return heartRate;
    }

    public final int getTransType() {
        return transType;
    }

    @Override
    public final String toString() {
        // bikePowerCheck, resistanceCheck and userSetCheck are fixed literals of 0, not fields.
        // fecSpeedAverage and transType are not printed at all.
        return "FecResult902 [" +
                "hubId=" + super.hubId +
                ", hubMac =" + super.hubMac +
                ", deviceId  =" + super.deviceId +
                ", deviceType  =" + deviceType +
                ", fecSpeed =" + fecSpeed +
                ", heartRate =" + heartRate +
                ", fecMetabolism =" + fecMetabolism +
                ", calorieBurn =" + calorieBurn.doubleValue() +
                ", bikePowerCheck=0" +
                ", resistanceCheck=0" +
                ", userSetCheck=0" +
                ", fecSumPower =" + fecSumPower +
                ", fecInstantPower =" + fecInstantPower +
                ", fecCadence =" + fecCadence +
                "]";
    }
}
