/*
 * Handles the two buttons of an OK/cancel dialog opened from the registration screen. Both buttons
 * dismiss the dialog. OK logs in only when the network detector reports a connection, and
 * otherwise shows the network error.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

import android.app.Dialog

import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenterSwitchClubAfterSuccessFulLoginClosure

/**
 * Logs in with the email and password entered in the registration form and switches club after a successful login.
 */
class CmaCustomRegistrationActivityShowErrorDialogWithLoginOptionClosure(private val activity: CmaCustomRegistrationActivity) : OkCancelDialog.Listener {

    override fun onOkClicked(dialog: Dialog?) {
        val presenter = activity.presenter
        if (presenter.networkDetector.hasConnection()) {
            val customAccessPresenter = presenter.customAccessPresenter
            val email = presenter.view.getEmail()
            val password = presenter.view.getPassword()
            customAccessPresenter.accessView.showLoggingInDialog()
            // The switch-club listener is set before loginWithEmail, so it is already in place
            // when the login result arrives.
            customAccessPresenter.accessPresenter.switchClubListener =
                CmaCustomAccessPresenterSwitchClubAfterSuccessFulLoginClosure(customAccessPresenter)
            customAccessPresenter.accessPresenter.loginWithEmail(email, password)
        } else {
            presenter.view.showNetworkError()
        }
        dialog?.dismiss()
    }

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }

}
