/*
 * Runs one of two updates for the activity detail screen when posted as a Runnable. The
 * constructor captures the screen, the editable data and a kind. When run is called, it asks the
 * screen's presenter for an updater and hands it the data plus a closure built around the same
 * screen, which the updater uses as its callback.
 */
package app.activity.detail;

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivityUpdateCardioDataClosure;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivityUpdateStrengthDataClosure;

public final class ActivityDetailRunnable implements Runnable {
    // Selects whether strength or cardio data is updated.
    public final int kind;
    public final ActivityDetailActivity activity;
    public final ActivityEditableData data;

    public ActivityDetailRunnable(ActivityDetailActivity activityDetailActivity, ActivityEditableData activityEditableData, int kind) {
        this.kind = kind;
        this.activity = activityDetailActivity;
        this.data = activityEditableData;
    }

    @Override
    public final void run() {
        ActivityEditableData activityEditableData = this.data;
        ActivityDetailActivity activityDetailActivity = this.activity;
        // Kind 0 takes the strength updater, and every other value, not only 1, falls through to
        // the cardio updater. The presenter is looked up when run is called, not at construction.
        switch (this.kind) {
            case 0:
                activityDetailActivity.getPresenter().strengthDataUpdater.update(activityEditableData, new ActivityDetailActivityUpdateStrengthDataClosure(activityDetailActivity));
                return;
            default:
                activityDetailActivity.getPresenter().cardioDataUpdater.update(activityEditableData, new ActivityDetailActivityUpdateCardioDataClosure(activityDetailActivity));
                return;
        }
    }
}
