/*
 * Represents step frequency data whose text form always reports zero total steps and zero
 * frequency.
 */
package com.belnolix.devicelib.armband.api.entity;

public class StepFrequencyEntity {

    @Override
    public String toString() {
        return new StringBuilder("StepFrequencyEntity{")
                .append("currentTotalSteps=").append(0).append(", stepFrequency=")
                .append(0).append('}').toString();
    }
}
