/*
 * Handles clicks on the progress tracker detail screen. classId 0 scrolls to the top and then
 * triggers the expand button. Every other value calls onTrendLockClicked on the activity.
 */
package progress.detail.handlers;

import android.view.View;

import velrato.android.features.progress.presentation.screen.detail.view.ProgressTrackerDetailActivity;

public final class ProgressDetailClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs
    public final int classId;
    public final ProgressTrackerDetailActivity activity;

    public ProgressDetailClickListener(ProgressTrackerDetailActivity progressTrackerDetailActivity, int classId) {
        this.classId = classId;
        this.activity = progressTrackerDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProgressTrackerDetailActivity activity = this.activity;
        switch (this.classId) {
            case 0:
                // Scrolls to the origin before the simulated expand-button click. performClick
                // runs that button's own click listener synchronously, right after the scroll.
                activity.getBinding().scrollView.scrollTo(0, 0);
                activity.getBinding().expandButton.performClick();
                return;
            case 1:
                activity.onTrendLockClicked();
                return;
            default:
                activity.onTrendLockClicked();
                return;
        }
    }
}
