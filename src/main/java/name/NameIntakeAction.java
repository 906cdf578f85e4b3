/*
 * Kotlin no-argument callback that calls the name intake fragment's onLabelAction for every type
 * code and then returns Unit.
 */
package name;

import velrato.android.virtuagym.presentation.screen.onboarding.name.NameIntakeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NameIntakeAction implements Function0 {
    public final int type;
    public final NameIntakeFragment fragment;

    public NameIntakeAction(NameIntakeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        NameIntakeFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                fragment.onLabelAction();
                return Unit.INSTANCE;
            default:
                fragment.onLabelAction();
                return Unit.INSTANCE;
        }
    }
}
