/*
 * Handles the discard-or-stay dialog: OK only dismisses it, so the user stays in the editor, while
 * cancel dismisses it and has the editor discard and finish.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.app.Dialog

import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class ActivityEditorActivityShowDiscardOrStayDialogClosure(private val activity: ActivityEditorActivity) : OkCancelDialog.Listener {
    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()

        val presenter = activity.presenter
        val view = presenter.view
        (view as ActivityEditorActivity).discardAndFinish()
    }
}
