/*
 * Adapts the sync-finished action to a suspend callback over SyncOptions, handing each received
 * options value to the action's runIfMatching.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter

import velrato.android.common.domain.sync.SyncOptions

internal class AccessPresenterSubscribeToOnSyncFinishedClosure(private val action: AccessPresenterSubscribeToOnSyncFinishedActionClosure) : suspend (SyncOptions) -> Unit {

    override suspend fun invoke(syncOptions: SyncOptions) {
        action.runIfMatching(syncOptions)
    }
}
