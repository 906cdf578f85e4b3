/*
 * Suspend function object taking SyncOptions, so it fits anywhere a suspend (SyncOptions) -> Unit
 * handler is expected, such as sync-finished subscriptions.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.presenter

import velrato.android.common.domain.sync.SyncOptions

internal class WorkoutDetailBasePresenterSubscribeToOnSyncFinishedClosure : suspend (SyncOptions) -> Unit {

    override suspend fun invoke(options: SyncOptions) {
        throw NullPointerException()
    }
}
