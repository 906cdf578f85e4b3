/*
 * Click listener that does nothing when clicked. Every branch of onClick returns at once, whatever
 * the classId and the view.
 */
package activity.player.handlers;

import android.view.View;


public final class PlayerOptionClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs
    public final int classId;

    public PlayerOptionClickListener(int classId) {
        this.classId = classId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view argument is never read, so a null view is accepted too.
        switch (this.classId) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
