/*
 * Opens the terms and conditions when actionId is 0 and the privacy statement for any other id, as
 * a no-argument callback.
 */
package app.access

import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment

class AccessFragmentNavigatorAction(private val fragment: AccessFragment, val actionId: Int) :
    () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> fragment.presenter.navigator.openTermsAndConditions()
            else -> fragment.presenter.navigator.openPrivacyStatement()
        }
    }
}
