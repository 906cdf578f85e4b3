// Stand-in for com.stepstone.stepper:material-stepper (not served by the registry): one page of a
// StepperLayout, asked to verify itself before the stepper moves past it.
package com.stepstone.stepper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Step {

    /** Null when the step may be left, else the error that keeps the stepper on it. */
    @Nullable
    VerificationError verifyStep();

    /** Called with the error that verifyStep returned. */
    void onError(@NonNull VerificationError error);
}
