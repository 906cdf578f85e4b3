/*
 * Routes a view click to the OkCancelDialog's listener, choosing onOkClicked or onCancelClicked by
 * the button code fixed at construction.
 */
package velrato.android.common.presentation.widget.dialog.base;

import android.view.View;

/** Forwards a click on the ok button (0) or the cancel button (other) to the dialog's listener. */
public final class OkCancelButtonListener implements View.OnClickListener {
    public final int button;
    public final OkCancelDialog dialog;

    public OkCancelButtonListener(OkCancelDialog dialog, int button) {
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OkCancelDialog dialog = this.dialog;
        // Only 0 means ok; any other code, such as 1 or -1, takes the cancel path.
        switch (button) {
            case 0:
                {
                    // The listener is read at click time rather than captured at construction, so
                    // one set later is still reached; when it is null the click is dropped.
                    OkCancelDialog.Listener listener = dialog.getListener();
                    if (listener != null) {
                        listener.onOkClicked(dialog);
                    }
                    return;
                }
            default:
                {
                    OkCancelDialog.Listener listener = dialog.getListener();
                    if (listener != null) {
                        listener.onCancelClicked(dialog);
                    }
                    return;
                }
        }
    }
}
