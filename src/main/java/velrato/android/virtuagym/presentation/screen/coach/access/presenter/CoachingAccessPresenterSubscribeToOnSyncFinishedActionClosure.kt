/*
 * Forwards the end of a sync to the presenter, so a finished sync continues into its onLoggedIn
 * step.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction

class CoachingAccessPresenterSubscribeToOnSyncFinishedActionClosure(val presenter: CoachingAccessPresenter) :
    OnSyncFinishedAction() {
    override fun onSyncFinished() {
        presenter.onLoggedIn()
    }
}
