/*
 * Touch listener that lets the editor activity's blockTouches flag decide whether touches on the
 * view it is attached to are consumed.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view;

import android.view.MotionEvent;
import android.view.View;

public final class ActivityEditorTouchListener implements View.OnTouchListener {

    public final ActivityEditorActivity activity;

    public ActivityEditorTouchListener(ActivityEditorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks the event handled, so the view's own touch handling is skipped
        // while the flag is set.
        return this.activity.blockTouches;
    }
}
