/*
 * Runs one CMA access screen action that takes no view, picked by the constructor's code. Codes 0
 * and 3 open the privacy statement and terms screens, 1 submits the form, and 2 selects the
 * password text. Code 4 or higher opens a URL read from string resources.
 */
package app.ui.listeners

import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.pro.huxsport.R

class CmaAccessActions(val activity: CmaAccessActivity, val action: Int) : () -> Unit {
    override fun invoke(): Unit = when (action) {
        0 -> {
            activity.presenter.navigator.openPrivacyStatement()
        }
        1 -> {
            with(activity.presenter) {
                when {
                    // Register while in registration mode, otherwise log in
                    isRegistering -> onRegisterClicked()
                    else -> loginWithCredentials()
                }
            }
        }
        2 -> {
            activity.binding.password.editText.selectAll()
        }
        3 -> {
            activity.presenter.navigator.openTermsAndConditions()
        }
        4 -> {
            with(activity.presenter.navigator) {
                // Inside this block, this.activity is the navigator's activity, which loads the
                // club URL from the app's string resources.
                openPrivacyStatementUrl(this.activity.getString(R.string.club_privacy_statement_url))
            }
        }
        else -> {
            with(activity.presenter.navigator) {
                openPrivacyStatementUrl(this.activity.getString(R.string.club_terms_and_conditions_url))
            }
        }
    }
}
