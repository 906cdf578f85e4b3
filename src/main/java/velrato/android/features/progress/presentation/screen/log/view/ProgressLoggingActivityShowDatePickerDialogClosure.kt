/*
 * Handles the buttons of the logging screen's date picker. Cancel only cancels the dialog. OK
 * reads the picked calendar, stores it as the presenter's timestamp and rewrites the action button
 * label the same way onCreate does, then dismisses the dialog.
 */
package velrato.android.features.progress.presentation.screen.log.view

import android.app.Dialog
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog

class ProgressLoggingActivityShowDatePickerDialogClosure(private val activity: ProgressLoggingActivity) : OkCancelDialog.Listener {
    override fun onCancelClicked(d: Dialog?) {
        d?.cancel()
    }

    override fun onOkClicked(d: Dialog?) {
        // Throws if the dialog is null or not a DatePickerDialog, so this listener fits only that
        // dialog.
        val dialog = d as DatePickerDialog
        // Calendar.time.time gives epoch milliseconds.
        val timestamp = Timestamp.fromMillis(dialog.getSelectedCalendar().time.time)
        val presenter = activity.presenter
        presenter.timestamp = timestamp
        val view = presenter.view
        val formattedDate = view.dateFormatter.formatAddLabel(view, timestamp, null)
        view.binding.actionButton.text = formattedDate
        view.binding.actionButton.visible()
        dialog.dismiss()
    }
}
