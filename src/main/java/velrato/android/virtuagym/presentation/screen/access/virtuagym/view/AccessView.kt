/*
 * Shows the access screen's dialogs for AccessPresenter: loading spinners, error messages, and the
 * too-many-attempts choice between unlocking the account and resetting the password. attach must
 * run before any method that reaches presenter or settings, because both are lateinit and set only
 * there. The activity, dialog factory and accent color are injected. Only one loading dialog is
 * kept at a time, and it is replaced on each show.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.view

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.widget.dialog.limiteddevicelogin.LimitedDeviceItemPickerDialog
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale
import javax.inject.Inject

/**
 * Manager for all the dialogs that can pop up in AccessActivity.
 */
@StabilityInferred(parameters = 0)
class AccessView @Inject constructor() : AccessPresenter.View {

    @Inject
    lateinit var activity: FragmentActivity

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var accentColor: AccentColor

    /**
     * Set only in attach; the too-many-attempts buttons call back into it.
     */
    lateinit var presenter: AccessPresenter

    lateinit var loadingDialog: LoadingDialog

    lateinit var settings: AccessPresenter.Settings

    /**
     * Null unless a picker is stored here; the deactivation confirmation dismisses a showing
     * picker and sets the field back to null.
     */
    var limitedDeviceItemPickerDialog: LimitedDeviceItemPickerDialog? = null

    fun dismissLoadingDialog() {
        // Does nothing until showLoadingDialog has run once; after that the last dialog stays in
        // the field, so repeat calls dismiss it again.
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Both fields are stored before attachView, so any view method the presenter calls from there
     * finds them set.
     */
    fun attach(presenter: AccessPresenter, settings: AccessPresenter.Settings) {
        this.settings = settings
        this.presenter = presenter
        presenter.attachView(this)
    }

    fun showError(error: String?) {
        // A null error falls back to the network error text; for example, showError(null) shows
        // the same message as showNetworkErrorDialog.
        val errorThatWeWantToSee = error ?: activity.getString(R.string.error_action_requires_network)
        showErrorDialog(errorThatWeWantToSee)
    }

    fun showLoadingDialog(messageResId: Int) {
        // Any earlier loading dialog from this view is dismissed first, so at most one of them
        // stays on screen.
        dismissLoadingDialog()

        val context = activity
        loadingDialog = LoadingDialog(context).apply {
            message = context.getString(messageResId)
        }
        loadingDialog.color = accentColor.resolveColor()
        // Not cancelable, so it stays until dismissLoadingDialog or the next showLoadingDialog
        // closes it.
        loadingDialog.setCancelable(false)

        loadingDialog.show()
    }

    fun showLoggingInDialog() {
        showLoadingDialog(R.string.signuplogin_logging_in)
    }

    fun showErrorDialog(message: String) {
        // Every error message shown through here shares the login error title.
        dialogFactory.getMessageDialogWithTitle(activity.getString(R.string.signuplogin_login_error), message).show()
    }

    fun showNetworkErrorDialog() {
        showErrorDialog(activity.getString(R.string.error_action_requires_network))
    }

    fun showMaintenanceDialog() {
        showErrorDialog(activity.getString(R.string.server_is_under_maintenance))
    }

    fun showServerTimeoutDialog() {
        // Joins three localized strings as "<error>: <timeout text> <try again text>", using
        // English formatting rules.
        showErrorDialog(String.format(Locale.ENGLISH, "%s: %s %s", activity.getString(R.string.error), activity.getString(R.string.error_server_timeout), activity.getString(R.string.try_again_later)))
    }

    fun showSigningUpDialog() {
        showLoadingDialog(R.string.signing_up)
    }

    fun showTooManyAttemptsDialog() {
        MaterialAlertDialogBuilder(activity)
            .setTitle(activity.getString(R.string.signuplogin_login_error))
            .setMessage(activity.getString(R.string.too_many_login_attempts))
            .setPositiveButton(activity.getString(R.string.unlock_account)) { _, _ -> presenter.onUnlockAccountClicked() }
            .setNegativeButton(activity.getString(R.string.forgot_password_confirm)) { _, _ -> presenter.onForgotPasswordClicked() }
            .show()
    }

    fun showLoginErrorMessageDialog() {
        showErrorDialog(activity.getString(R.string.signuplogin_login_error_message))
    }
}
