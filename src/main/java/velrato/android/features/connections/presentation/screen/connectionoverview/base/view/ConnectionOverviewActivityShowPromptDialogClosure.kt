/*
 * An OkCancelDialog listener: OK dismisses the dialog and opens the Play Store listing for
 * com.google.android.apps.healthdata through the activity's presenter, and cancel cancels the
 * dialog.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class ConnectionOverviewActivityShowPromptDialogClosure(val activity: ConnectionOverviewActivity) :
    OkCancelDialog.Listener {

    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
        activity.presenter.externalActionHandler.openPlayStore("com.google.android.apps.healthdata")
    }

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }
}
