package com.belnolix.devicelib.armband.api.entity;

import app.helpers.FormatHelper;

/**
 * Has no fields, so toString always prints 0 for both counts.
 */
public class StepFrequencyEntity {

    @Override
    public String toString() {
        return FormatHelper.appendNumSeparator(new StringBuilder("StepFrequencyEntity{")
                .append("currentTotalSteps=").append(0).append(", stepFrequency=")
        ,0,'}');
    }
}
