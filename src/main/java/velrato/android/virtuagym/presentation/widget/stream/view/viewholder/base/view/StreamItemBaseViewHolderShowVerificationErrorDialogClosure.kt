/*
 * Listener for an OK/Cancel dialog. OK runs the held like-failed action and then dismisses the
 * dialog, while Cancel cancels it. A null dialog is skipped in both cases.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter.StreamItemLikeFailedAction

class StreamItemBaseViewHolderShowVerificationErrorDialogClosure(
    val action: StreamItemLikeFailedAction
) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        action.invoke()
        dialog?.dismiss()
    }
}
