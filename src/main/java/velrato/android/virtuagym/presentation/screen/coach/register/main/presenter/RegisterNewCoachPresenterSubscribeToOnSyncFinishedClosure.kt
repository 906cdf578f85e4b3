/*
 * Adapts the sync-finished action into a suspend callback over SyncOptions, passing each options
 * value to the action's runIfMatching.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter

import velrato.android.common.domain.sync.SyncOptions

internal class RegisterNewCoachPresenterSubscribeToOnSyncFinishedClosure(
    private val action: RegisterNewCoachPresenterSubscribeToOnSyncFinishedActionClosure,
) : suspend (SyncOptions) -> Unit {

    override suspend fun invoke(syncOptions: SyncOptions) = action.runIfMatching(syncOptions)
}
