/*
 * An OkCancelDialog listener that cancels the dialog on cancel and dismisses it on OK, ignoring a
 * null dialog.
 */
package velrato.android.common.presentation.widget.dialog

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class DialogFactoryGetPromptDialogClosure6 : OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
