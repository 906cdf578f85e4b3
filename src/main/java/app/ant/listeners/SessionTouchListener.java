/*
 * Touch listener that reports every touch as handled, whatever its classId.
 */
package app.ant.listeners;

import android.view.MotionEvent;
import android.view.View;


public final class SessionTouchListener implements View.OnTouchListener {
    // Selects which of the merged touch handlers this instance runs
    public final int classId;

    public SessionTouchListener(int classId) {
        this.classId = classId;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // All paths return true, so each event counts as consumed, and the view's own onTouchEvent
        // never receives it.
        switch (this.classId) {
            case 0:
                return true;
            case 1:
                break;
            default:
                break;
        }
        return true;
    }
}
