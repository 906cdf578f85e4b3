/*
 * Stores a gender choice on the intake fragment and refreshes its toggles, with the action code
 * choosing the gender.
 */
package onboarding.gender;

import velrato.android.common.domain.model.gender.Gender;
import velrato.android.virtuagym.presentation.screen.onboarding.gender.view.GenderIntakeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenderSelectAction implements Function0 {
    /**
     * 0 is MALE, 1 is FEMALE, 2 is OTHER, and any other value, for example 5, is
     * PREFER_NOT_TO_SAY.
     */
    public final int action;
    public final GenderIntakeFragment fragment;

    @Override
    public final Object invoke() {
        GenderIntakeFragment genderIntakeFragment = this.fragment;
        switch (this.action) {
            case 0: {
                // The assignment runs first, so selectedGender already holds the new value when
                // updateToggles receives it.
                genderIntakeFragment.updateToggles(genderIntakeFragment.selectedGender = Gender.MALE);
                return Unit.INSTANCE;
            }
            case 1: {
                genderIntakeFragment.updateToggles(genderIntakeFragment.selectedGender = Gender.FEMALE);
                return Unit.INSTANCE;
            }
            case 2: {
                genderIntakeFragment.updateToggles(genderIntakeFragment.selectedGender = Gender.OTHER);
                return Unit.INSTANCE;
            }
            default: {
                genderIntakeFragment.updateToggles(genderIntakeFragment.selectedGender = Gender.PREFER_NOT_TO_SAY);
                return Unit.INSTANCE;
            }
        }
    }

    public GenderSelectAction(GenderIntakeFragment genderIntakeFragment, int action) {
        this.action = action;
        this.fragment = genderIntakeFragment;
    }
}
