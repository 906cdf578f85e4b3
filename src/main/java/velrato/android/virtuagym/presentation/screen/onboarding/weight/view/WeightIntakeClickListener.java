/*
 * Routes a view click to one of two unit handlers on a weight intake fragment, chosen by an action
 * code fixed when the listener is built.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.weight.view;

import android.view.View;

public final class WeightIntakeClickListener implements View.OnClickListener {
    public final int action;
    public final WeightIntakeFragment fragment;

    public WeightIntakeClickListener(WeightIntakeFragment weightIntakeFragment, int action) {
        this.action = action;
        this.fragment = weightIntakeFragment;
    }

    @Override
    public final void onClick(View view) {
        WeightIntakeFragment weightIntakeFragment = this.fragment;
        // Action 0 calls onPrimaryUnitClicked; every other value, for example 1 or -1, falls
        // through to onSecondaryUnitClicked, and the clicked view is never read.
        switch (this.action) {
            case 0:
                weightIntakeFragment.onPrimaryUnitClicked();
                return;
            default:
                weightIntakeFragment.onSecondaryUnitClicked();
                return;
        }
    }
}
