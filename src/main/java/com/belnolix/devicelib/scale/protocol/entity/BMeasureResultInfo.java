/*
 * Stores no fields; toString returns a constant that lists weight and body measures, all zero.
 */
package com.belnolix.devicelib.scale.protocol.entity;

public class BMeasureResultInfo {

    public BMeasureResultInfo() {
    }

    @Override
    public String toString() {
        return "BMeasureResultInfo [weight=0.0, bodyFat=0.0, bmi=0, visceralFat=0.0, muscleMass=0.0, water=0.0, bone=0.0, bmr=0.0]";
    }

}
