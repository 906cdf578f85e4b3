package velrato.android.virtuagym.presentation.screen.access.virtuagym.view

import android.app.Dialog
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Listener for the confirmation dialog to deactivate another device. On OK the login is retried
 * with the install guid of the chosen device.
 */
class AccessViewShowDeactivateDeviceConfirmationDialogClosure constructor(
    val view: AccessView,
    val installDevice: InstallAvailableForSwapJsonModel
) : OkCancelDialog.Listener {

    /**
     * Cancel closes only this confirmation; the device picker underneath stays open.
     */
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        val presenter = view.presenter

        // dismiss parent dialog
        presenter.view.limitedDeviceItemPickerDialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
            presenter.view.limitedDeviceItemPickerDialog = null
        }

        // Starting the login again, this time with the install guid of the chosen device
        if (!presenter.view.activity.resources.getBoolean(R.bool.vg_oauth_enabled) &&
            !ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "dev.force_vg_oauth_authentication", false)) {
            // Reuses the email and password kept by the presenter from the first attempt, now with
            // the chosen device's install guid.
            presenter.requestEmailLogin(presenter.email, presenter.password, installDevice.install_guid)
        } else {
            presenter.loginWithVgOauth(installDevice.install_guid)
        }

        dialog?.dismiss()
    }
}
