/*
 * Stores no fields; toString returns a fixed text with a null user and zero fat values.
 */
package com.belnolix.devicelib.scale.protocol.entity;

public class BUserFatInfo {

    public BUserFatInfo() {
    }

    @Override
    public String toString() {
        return "BUserFatInfo [user=null, unit=0, fat=0.0, water=0.0, bone=0.0, muscle=0.0" +
                ", bmr=0.0, bmi=0.0, visceralFat=0.0]";
    }
}
