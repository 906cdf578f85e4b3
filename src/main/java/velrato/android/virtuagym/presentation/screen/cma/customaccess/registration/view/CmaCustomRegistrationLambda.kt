/*
 * Runs one registration-screen action chosen by mode. Modes 0 and 1 move focus to the
 * confirm-password or secondary-identifier field. Modes 2 and 3 open the privacy statement or
 * terms screens. Mode 4 and any higher value open a URL read from string resources.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R

class CmaCustomRegistrationLambda(
    val activity: CmaCustomRegistrationActivity,
    val mode: Int
) : () -> Unit {

    override fun invoke() {

        when (mode) {
            0 -> activity.binding.confirmPasswordEditText.editText.requestFocus()
            1 -> activity.binding.secondaryIdentifierEditText.editText.requestFocus()
            2 -> activity.presenter.navigator.openPrivacyStatement()
            3 -> activity.presenter.navigator.openTermsAndConditions()
            4 -> {
                val navigator: Navigator = activity.presenter.navigator
                // The URL string is read through the navigator's own activity, not the
                // registration activity held here.
                navigator.openPrivacyStatementUrl(navigator.activity.getString(R.string.club_privacy_statement_url))
            }
            else -> {
                val navigator: Navigator = activity.presenter.navigator
                navigator.openPrivacyStatementUrl(navigator.activity.getString(R.string.club_terms_and_conditions_url))
            }
        }
    }
}
