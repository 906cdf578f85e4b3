/*
 * Click handler for the training summary screen that flips one switch in the activity's binding:
 * kind 0 inverts the muscle toggle, and any other kind inverts the map marker toggle. It reads the
 * switch's checked state and sets the opposite, so each click toggles it once.
 */
package app.training.summary;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity;

public final class TrainingSummaryClickListener implements View.OnClickListener {
    public final TrainingSummaryActivity activity;
    public final int kind;

    public TrainingSummaryClickListener(TrainingSummaryActivity trainingSummaryActivity, int kind) {
        this.kind = kind;
        this.activity = trainingSummaryActivity;
    }

    @Override
    public final void onClick(View view) {
        TrainingSummaryActivity trainingSummaryActivity = this.activity;
        switch (this.kind) {
            case 0:
                // setChecked is given the inverse of the state just read, so a change listener on
                // that switch fires just as if the user had tapped it.
                trainingSummaryActivity.getBinding().muscleToggleSwitch.setChecked(!trainingSummaryActivity.getBinding().muscleToggleSwitch.isChecked());
                return;
            default:
                trainingSummaryActivity.getBinding().mapMarkerToggleSwitch.setChecked(!trainingSummaryActivity.getBinding().mapMarkerToggleSwitch.isChecked());
                return;
        }
    }
}
