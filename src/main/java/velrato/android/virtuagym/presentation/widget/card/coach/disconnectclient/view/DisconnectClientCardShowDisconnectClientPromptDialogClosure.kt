package velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

/**
 * Listener of the disconnect prompt: OK disconnects the client from the coach, cancel leaves the
 * connection as it is.
 */
class DisconnectClientCardShowDisconnectClientPromptDialogClosure(val card: DisconnectClientCard) :
    OkCancelDialog.Listener {

    override fun onOkClicked(dialog: Dialog?) {
        card.presenter.disconnectClientFromMe()
        dialog?.dismiss()
    }

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }
}
