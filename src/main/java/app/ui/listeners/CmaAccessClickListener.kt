/*
 * Handles clicks on the CMA access screen, with the constructor's action code picking the
 * response. Code 0 logs in, 1 registers, 2 starts password recovery, 3 opens the developer
 * settings screen, and 4 or higher opens the login issues help page. Cases 3 and above slide the
 * new screen in from the right.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivityShowForgetPasswordExtraInfoDialogClosure
import velrato.android.virtuagym.pro.huxsport.R

class CmaAccessClickListener(val activity: CmaAccessActivity, val action: Int) : (View) -> Unit {
    override fun invoke(clickedView: View): Unit = when (action) {
        0 -> {
            activity.presenter.loginWithCredentials()
        }
        1 -> {
            activity.presenter.onRegisterClicked()
        }
        // Example: an empty forget_password_extra_info string skips the prompt and goes straight
        // to password reset, while any text there is shown first in a prompt dialog.
        2 -> {
            with(activity.presenter) {
                // If there is additional info set, show it as a prompt dialog, otherwise do default flow
                if (view.getString(R.string.forget_password_extra_info).isNotEmpty()) {
                    view.dialogFactory.getPromptDialogWithMessage(view.getString(R.string.forget_password_extra_info)).apply {
                        // Dialog events go to a closure that holds the presenter's view.
                        listener = CmaAccessActivityShowForgetPasswordExtraInfoDialogClosure(this@with.view)
                    }.show()
                } else {
                    navigator.openPasswordReset()
                }
            }
        }
        3 -> {
            with(activity.presenter.navigator) {
                // The intent uses the navigator's activity as its context.
                val intent = Intent(this.activity, DevSettingsActivity::class.java)
                startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
        }
        else -> {
            with(activity.presenter) {
                // Opening in the browser is off because the login issues page is a help page shown
                // inside the login flow.
                navigator.startActivityWithTransition(WebPageActivity.createIntent(navigator.activity, view.loginIssuesUrl, navigator.activity.getString(R.string.action_login_issues), allowOpenInBrowser = false), ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
        }
    }
}
