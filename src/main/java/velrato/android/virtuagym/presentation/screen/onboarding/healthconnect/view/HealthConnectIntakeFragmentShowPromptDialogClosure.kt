/*
 * Listener for the fragment's outdated Health Connect prompt. Cancel cancels the dialog; OK
 * dismisses it and opens the Health Connect Play Store page through the presenter's external
 * action handler.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class HealthConnectIntakeFragmentShowPromptDialogClosure(val fragment: HealthConnectIntakeFragment) : OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
        fragment.presenter.externalActionHandler.openPlayStore("com.google.android.apps.healthdata")
    }
}
