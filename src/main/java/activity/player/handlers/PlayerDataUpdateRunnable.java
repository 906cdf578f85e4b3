/*
 * Pushes an activity's editable data into one of the player page fragment's views when run, with
 * classId choosing the strength view or the cardio view. The fragment and the data are captured at
 * construction. The binding is fetched only inside run, so the update reaches whatever binding the
 * fragment returns at that moment.
 */
package activity.player.handlers;

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragmentUpdateCardioDataClosure;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragmentUpdateStrengthDataClosure;

public final class PlayerDataUpdateRunnable implements Runnable {
    // Selects whether the strength or the cardio data is updated
    public final int classId;
    public final ActivityPlayerPageFragment fragment;
    public final ActivityEditableData activityData;

    public PlayerDataUpdateRunnable(ActivityPlayerPageFragment activityPlayerPageFragment, ActivityEditableData activityEditableData, int classId) {
        this.classId = classId;
        this.fragment = activityPlayerPageFragment;
        this.activityData = activityEditableData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityEditableData activityData = this.activityData;
        ActivityPlayerPageFragment fragment = this.fragment;
        // Only classId 0 updates the strength view. Every other value, negative ones included,
        // falls to the cardio branch.
        switch (this.classId) {
            case 0:
                // Each run builds a new closure over the fragment and passes it alongside the
                // data. The strength view takes it through setData, while the cardio view takes it
                // through bind.
                fragment.getBinding().strength.setData(activityData, new ActivityPlayerPageFragmentUpdateStrengthDataClosure(fragment));
                return;
            default:
                fragment.getBinding().cardio.bind(activityData, new ActivityPlayerPageFragmentUpdateCardioDataClosure(fragment));
                return;
        }
    }
}
