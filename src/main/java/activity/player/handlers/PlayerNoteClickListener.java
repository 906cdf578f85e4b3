/*
 * Opens a note input field through the player page fragment's presenter when a view is clicked.
 * The fragment is held from construction, and its presenter is fetched again on each click. A
 * click therefore reaches whichever presenter the fragment returns at that time, and classId picks
 * the field type.
 */
package activity.player.handlers;

import android.view.View;

import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter;
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPagePresenter;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment;

public final class PlayerNoteClickListener implements View.OnClickListener {
    // Selects which note input field is opened
    public final int classId;
    public final ActivityPlayerPageFragment fragment;

    public PlayerNoteClickListener(ActivityPlayerPageFragment activityPlayerPageFragment, int classId) {
        this.classId = classId;
        this.fragment = activityPlayerPageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityPlayerPageFragment fragment = this.fragment;
        // classId 1 opens the workout note field. Both 0 and every other value open the personal
        // note field, so only 1 changes the outcome.
        switch (this.classId) {
            case 0:
                // All three branches pass data log index 0, the default of showInputFieldWithDefaults.
                fragment.getPresenter().showInputFieldWithDefaults(ActivityEditorPresenter.InputFieldType.PERSONAL_NOTE, 0);
                return;
            case 1:
                fragment.getPresenter().showInputFieldWithDefaults(ActivityEditorPresenter.InputFieldType.WORKOUT_NOTE, 0);
                return;
            default:
                fragment.getPresenter().showInputFieldWithDefaults(ActivityEditorPresenter.InputFieldType.PERSONAL_NOTE, 0);
                return;
        }
    }
}
