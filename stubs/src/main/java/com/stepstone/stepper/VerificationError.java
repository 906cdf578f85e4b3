// Stand-in for com.stepstone.stepper:material-stepper (not served by the registry): the reason why
// a step can't be left yet.
package com.stepstone.stepper;

public class VerificationError {

    public VerificationError(int errorCode) {
    }
}
