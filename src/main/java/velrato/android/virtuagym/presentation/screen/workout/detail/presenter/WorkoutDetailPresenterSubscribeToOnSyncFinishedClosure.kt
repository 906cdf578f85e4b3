/*
 * Adapts a suspend callback taking SyncOptions to the wrapped sync-finished action by passing each
 * options value to its runIfMatching.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import velrato.android.common.domain.sync.SyncOptions

internal class WorkoutDetailPresenterSubscribeToOnSyncFinishedClosure(
    private val action: WorkoutDetailPresenterSubscribeToOnSyncFinishedActionClosure
) : suspend (SyncOptions) -> Unit {
    override suspend fun invoke(syncOptions: SyncOptions) {
        action.runIfMatching(syncOptions)
    }
}
