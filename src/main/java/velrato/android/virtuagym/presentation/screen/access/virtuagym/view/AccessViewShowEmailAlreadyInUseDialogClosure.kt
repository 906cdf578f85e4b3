package velrato.android.virtuagym.presentation.screen.access.virtuagym.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

/**
 * Listener for the e-mail already in use dialog. On OK the e-mail login is retried without an
 * install guid.
 */
class AccessViewShowEmailAlreadyInUseDialogClosure constructor(
    val view: AccessView
) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun onOkClicked(dialog: Dialog?) {
        val presenter = view.presenter
        // A null install guid retries the login without asking to swap out a device.
        presenter.requestEmailLogin(presenter.email, presenter.password, null)
        dialog?.dismiss()
    }
}
