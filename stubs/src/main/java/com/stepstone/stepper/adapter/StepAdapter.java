// Stand-in for com.stepstone.stepper:material-stepper (not served by the registry): what a
// StepperLayout asks of its adapter.
package com.stepstone.stepper.adapter;

import androidx.annotation.Nullable;

import com.stepstone.stepper.Step;

public interface StepAdapter {

    /** Creates the step shown at the position. */
    Step createStep(int position);

    /** The step shown at the position once it has been created, else null. */
    @Nullable
    Step findStep(int position);

    int getCount();
}
