/*
 * Routes a toolbar click to one of two static handlers on BaseActivity, passing the captured
 * activity and the clicked view.
 */
package app.platform.compat;

import android.view.View;

import velrato.android.common.presentation.base.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    // Selects which toolbar click handler is invoked.
    public final int kind;
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the plain toolbar handler, and every other kind, not only 1, goes to the
        // search toolbar handler.
        switch (this.kind) {
            case 0:
                BaseActivity.onToolbarClick(this.activity, view);
                return;
            default:
                BaseActivity.onSearchToolbarClick(this.activity, view);
                return;
        }
    }
}
