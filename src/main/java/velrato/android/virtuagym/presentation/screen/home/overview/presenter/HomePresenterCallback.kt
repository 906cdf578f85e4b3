/*
 * Acts as a function object whose behaviour is fixed by a type code at construction. Type 0
 * handles a sync worker failure by rerunning the Health Connect sync in the presenter's coroutine
 * scope. Any other type records an analytics event when a work info update reports running work.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import androidx.work.WorkInfo
import velrato.android.common.domain.sync.worker.SyncWorker
import kotlinx.coroutines.launch
import velrato.android.virtuagym.domain.sync.task.healthconnect.sync

// Type 0 handles a sync failure, any other type handles a work info update.
class HomePresenterCallback(
    private val presenter: HomePresenter,
    private val callbackType: Int
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (callbackType) {
            0 -> {
                // The cast throws for any argument that is not a SyncFailure, including null.
                val syncFailure = argument as SyncWorker.SyncFailure
                // Only HIGH_LOAD and TIME_LIMIT failures lead to a retry; every other reason is
                // ignored.
                if (syncFailure.reason == SyncWorker.SyncFailure.Type.HIGH_LOAD ||
                    syncFailure.reason == SyncWorker.SyncFailure.Type.TIME_LIMIT
                ) {
                    presenter.coroutineScope.launch {
                        presenter.healthConnectSyncTask.sync()
                    }
                }
            }
            else -> {
                val info = argument as WorkInfo
                if (info.state == WorkInfo.State.RUNNING) {
                    presenter.analyticsInteractor.trackSyncStarted("app_from_background")
                }
            }
        }
    }
}
