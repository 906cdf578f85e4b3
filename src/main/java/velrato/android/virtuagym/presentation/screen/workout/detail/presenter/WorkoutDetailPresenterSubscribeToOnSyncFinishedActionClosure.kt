/*
 * Reloads the presenter's data whenever the sync-finished callback fires.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction

class WorkoutDetailPresenterSubscribeToOnSyncFinishedActionClosure(
    private val presenter: WorkoutDetailPresenter
) : OnSyncFinishedAction() {
    override fun onSyncFinished() {
        presenter.loadData()
    }
}
