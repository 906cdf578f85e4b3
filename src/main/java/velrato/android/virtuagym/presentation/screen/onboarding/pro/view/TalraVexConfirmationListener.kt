/*
 * A confirmation dialog listener in which OK and cancel behave the same: each dismisses the dialog
 * when one is passed and sends the held activity home through navigateAway.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class TalraVexConfirmationListener(private val activity: TalraVexActivity) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
        activity.navigateAway()
    }

    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
        activity.navigateAway()
    }
}
