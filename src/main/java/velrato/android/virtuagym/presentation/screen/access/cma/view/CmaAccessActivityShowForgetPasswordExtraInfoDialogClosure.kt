/*
 * Handles the two buttons of an OK/cancel dialog. OK dismisses it and opens password reset through
 * the activity presenter's navigator, and cancel cancels it.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class CmaAccessActivityShowForgetPasswordExtraInfoDialogClosure(val activity: CmaAccessActivity) : OkCancelDialog.Listener {
    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
        // Reads the injected presenter, so the activity must already have run onCreate.
        activity.presenter.navigator.openPasswordReset()
    }

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }
}
