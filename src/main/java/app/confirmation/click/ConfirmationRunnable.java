/*
 * Runs one of two deferred steps on a confirmation view, chosen by an integer code fixed at
 * construction, so one Runnable class can be posted for either step.
 */
package app.confirmation.click;

import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView;

public final class ConfirmationRunnable implements Runnable {
    // 0 finishes the animate-in, any other value notifies the listener and hides the view.
    public final int type;
    public final ConfirmationView view;

    public ConfirmationRunnable(ConfirmationView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ConfirmationView.onAnimateInEnd(this.view);
                return;
            default:
                {
                    ConfirmationView view = this.view;
                    ConfirmationView.Listener listener = view.listener;
                    // Without a registered listener, only the hide happens; with one, the listener
                    // is notified before the view is hidden.
                    if (listener != null) {
                        listener.onConfirmationFinished();
                    }
                    view.hide();
                    return;
                }
        }
    }
}
