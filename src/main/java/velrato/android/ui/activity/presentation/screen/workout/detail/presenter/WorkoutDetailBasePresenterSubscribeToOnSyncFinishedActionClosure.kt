/*
 * Subclass of OnSyncFinishedAction whose onSyncFinished override supplies the callback run when a
 * sync reports completion.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction

class WorkoutDetailBasePresenterSubscribeToOnSyncFinishedActionClosure : OnSyncFinishedAction() {
    override fun onSyncFinished() {
        throw NullPointerException()
    }
}
