/*
 * Forwards a click on one of a date picker dialog's two buttons to the dialog's OK/cancel
 * listener, with the button chosen by an integer code fixed at construction so one listener class
 * serves both buttons.
 */
package app.dialog.datepicker;

import android.view.View;

import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog;
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog;

public final class DatePickerClickListener implements View.OnClickListener {
    // 0 handles the OK button, any other value the cancel button.
    public final int type;
    public final DatePickerDialog dialog;

    public DatePickerClickListener(DatePickerDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    DatePickerDialog dialog = this.dialog;
                    // The listener is read from the dialog at click time rather than stored here,
                    // so a listener set or replaced after construction still gets the event; if
                    // none is set, the click does nothing.
                    OkCancelDialog.Listener listener = dialog.listener;
                    if (listener != null) {
                        listener.onOkClicked(dialog);
                    }
                    return;
                }
            default:
                {
                    DatePickerDialog dialog = this.dialog;
                    OkCancelDialog.Listener listener = dialog.listener;
                    if (listener != null) {
                        listener.onCancelClicked(dialog);
                    }
                    return;
                }
        }
    }
}
