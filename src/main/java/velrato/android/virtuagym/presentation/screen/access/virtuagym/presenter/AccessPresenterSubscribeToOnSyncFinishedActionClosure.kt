/*
 * Sync-finished action that moves the presenter on to onboarding, either through the switch-club
 * listener's login callback or directly when no listener is set.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction

class AccessPresenterSubscribeToOnSyncFinishedActionClosure(private val presenter: AccessPresenter) : OnSyncFinishedAction() {

    override fun onSyncFinished() {
        // Without a pending club switch, continue straight to onboarding
        presenter.switchClubListener?.onLoginSuccessful { presenter.openOnboarding() }
            ?: presenter.openOnboarding()
    }
}
