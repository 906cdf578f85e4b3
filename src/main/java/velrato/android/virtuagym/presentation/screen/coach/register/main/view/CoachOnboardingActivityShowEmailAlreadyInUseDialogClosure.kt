/*
 * Handles the dialog shown when the chosen email already has an account. Cancel closes it. OK
 * stores the coach's email and password as basic-auth credentials in the app preferences and then
 * logs in with them.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view

import android.app.Dialog

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.session.AuthType
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class CoachOnboardingActivityShowEmailAlreadyInUseDialogClosure(val activity: CoachOnboardingActivity) : OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
        val presenter = activity.registerCoachPresenter
        presenter.view.hideKeyboard()
        presenter.view.showLoadingDialog()
        VelratoAppBase.prefs.setString("profile.authtype", AuthType.AUTH_TYPE_BASIC_AUTH.toString())
        val freemiumCoach = presenter.freemiumCoach
        VelratoAppBase.prefs.setEmail(freemiumCoach.email)
        val prefs = VelratoAppBase.prefs
        // password must be non-null here, or !! throws before the timestamp is written and the
        // login starts.
        prefs.putEncryptedString("profile.password", freemiumCoach.password!!)
        prefs.sharedPreferences.edit().putLong("credentials.timestamp", System.currentTimeMillis()).apply()
        presenter.performLogin()
    }
}
