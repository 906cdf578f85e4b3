/*
 * Answers the unsubscribe OK/cancel prompt. Cancel just cancels the dialog, while OK first
 * forwards the confirmation to the fragment's presenter and then dismisses the dialog.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class CoachClientAccountFragmentShowUnsubscribePromptDialogClosure(private val fragment: CoachClientAccountFragment) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        fragment.presenter.onUnsubscribeConfirmDialogOkClicked()
        dialog?.dismiss()
    }

}
