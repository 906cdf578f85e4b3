/*
 * A sync worker that runs three tasks one after another: the IAB payment task, then the user task,
 * then the club task. The chain's value is the club task's result. When finishSync() runs,
 * ClubSyncWorkerOnSuccessAction stamps the sync time and posts a CLUB event before the base result
 * is returned.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import velrato.android.common.domain.sync.task.payment.IABPaymentSyncTask
import velrato.android.common.domain.sync.task.user.UserSyncTask
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject
import rx.Single

class ClubSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    @Inject
    lateinit var userSyncTask: UserSyncTask

    @Inject
    lateinit var iabPaymentSyncTask: IABPaymentSyncTask

    @Inject
    lateinit var clubSyncTask: ClubSyncTask

    private val onSuccessAction: OnSuccessLogTime<Any> = ClubSyncWorkerOnSuccessAction(this)

    /**
     * Each flatMap drops the previous value and subscribes to the next task only after the
     * previous one succeeds. An error in the payment or user step therefore skips the later steps
     * and fails the whole single.
     */
    override fun createSyncSingle(): Single<Number> {
        return iabPaymentSyncTask.runSync()
            .flatMap {
                userSyncTask.runSync()
            }
            .flatMap {
                clubSyncTask.runSync()
            }
    }

    override fun inject() {
        Injector.getApplicationComponent().injectClubSyncWorker(this)
    }

    override fun finishSync(): ListenableWorker.Result {
        onSuccessAction.finish()
        return super.finishSync()
    }

    override val syncWorkerType by lazy { FitnessSyncWorkerType.CLUB_SYNC.type }
}
