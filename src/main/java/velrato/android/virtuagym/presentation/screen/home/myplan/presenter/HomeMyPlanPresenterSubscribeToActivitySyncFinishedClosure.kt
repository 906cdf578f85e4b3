/*
 * Adapts a sync-finished action to a suspend function of sync options by forwarding each call to
 * the action's runIfMatching.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import velrato.android.common.domain.sync.SyncOptions

internal class HomeMyPlanPresenterSubscribeToActivitySyncFinishedClosure(
    private val action: HomeMyPlanPresenterSubscribeToActivitySyncFinishedActionClosure
) : suspend (SyncOptions) -> Unit {

    override suspend fun invoke(syncOptions: SyncOptions) {
        action.runIfMatching(syncOptions)
    }
}
