package progress.logging

import android.view.View
import velrato.android.features.progress.presentation.screen.log.view.ProgressLoggingActivity

/** Click listener of [ProgressLoggingActivity]: [openDatePickerDialog] shows the date picker for the selected date, [sendToServer] calls the presenter's save action. */
class ProgressLoggingClickListener(val activity: ProgressLoggingActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any kind other than openDatePickerDialog saves.
        when (kind) {
            openDatePickerDialog -> {
                val presenter = activity.presenter
                // The picker opens preset to the presenter's currently selected date.
                presenter.view.showDatePickerDialog(presenter.timestamp)
            }
            else -> activity.presenter.onSaveButtonClicked()
        }
    }

    companion object {
        const val openDatePickerDialog = 0
        const val sendToServer = 1
    }
}
