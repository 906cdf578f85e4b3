/*
 * Routes a click to the CallOut's listener, choosing edit or delete by an integer type fixed at
 * construction; the listener is read at click time, so one set later still gets clicks.
 */
package velrato.android.features.progress.presentation.screen.detail.view.graph;

import android.view.View;

public final class CallOutClickListener implements View.OnClickListener {

    public final CallOut callOut;
    public final int type;

    public CallOutClickListener(CallOut callOut, int type) {
        this.type = type;
        this.callOut = callOut;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 calls onEdit and any other value calls onDelete; with no listener set, the click
        // does nothing.
        switch (type) {
            case 0:
                CallOut.Listener editListener = callOut.listener;
                if (editListener != null) {
                    editListener.onEdit();
                }
                break;
            default:
                CallOut.Listener deleteListener = callOut.listener;
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
                break;
        }
    }
}
