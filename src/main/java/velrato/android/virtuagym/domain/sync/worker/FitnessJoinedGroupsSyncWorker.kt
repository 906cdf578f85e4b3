/*
 * Syncs the groups the user has joined as a SyncWorker, fetching the first page through GroupsSync
 * once inject() has filled that field.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.group.GroupsSync
import javax.inject.Inject

class FitnessJoinedGroupsSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    @Inject lateinit var groupsSync: GroupsSync

    /**
     * Always returns true to the base class's auto-sync check.
     */
    override fun shouldAutoSync(): Boolean = true

    override fun inject() {
        Injector.getApplicationComponent().injectFitnessJoinedGroupsSyncWorker(this)
    }

    override val syncWorkerType: SyncWorkerManager.SyncWorkerType by lazy { FitnessSyncWorkerType.JOINED_GROUPS_SYNC.type }

    /**
     * Only page 1 is requested here; any further paging is left to GroupsSync.
     */
    override suspend fun runCoroutineSyncs() {
        groupsSync.loadPage(1)
    }
}
