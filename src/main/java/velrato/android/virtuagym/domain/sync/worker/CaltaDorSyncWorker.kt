/*
 * A WorkManager sync worker that always opts into auto sync and whose work is the single returned
 * by CoachClientSyncTask.runSync(). When finishSync() runs, CaltaDorSyncWorkerOnSuccessAction
 * stamps the sync time and posts a bus event before the base result is returned.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSyncTask
import javax.inject.Inject
import rx.Single

class CaltaDorSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    @Inject
    lateinit var coachClientSyncTask: CoachClientSyncTask

    /**
     * Holds a reference to this worker; the action reads worker.syncBus only later, inside
     * finish().
     */
    private val onSuccessAction: OnSuccessLogTime<Any> = CaltaDorSyncWorkerOnSuccessAction(this)

    override fun shouldAutoSync() = true

    /**
     * inject() must have run first, because reading the lateinit coachClientSyncTask before
     * assignment throws.
     */
    override fun createSyncSingle(): Single<Number> {
        return coachClientSyncTask.runSync()
    }

    override fun inject() {
        Injector.getApplicationComponent().injectCaltaDorSyncWorker(this)
    }

    override fun finishSync(): ListenableWorker.Result {
        onSuccessAction.finish()
        return super.finishSync()
    }

    override val syncWorkerType by lazy { FitnessSyncWorkerType.COACH_CLIENTS_SYNC.type }
}
