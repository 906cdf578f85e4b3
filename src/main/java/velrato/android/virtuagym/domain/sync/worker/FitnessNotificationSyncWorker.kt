/*
 * Runs only the notification sync as a SyncWorker: the whole job is the Rx single from
 * NotificationSyncTask.getSingle, the same source the login worker puts in its zip for users
 * without coaching features.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.notification.NotificationSyncTask
import javax.inject.Inject
import rx.Single

class FitnessNotificationSyncWorker(
    context: Context,
    params: WorkerParameters
) : SyncWorker(context, params) {

    @Inject lateinit var notificationSyncTask: NotificationSyncTask

    private val workerType by lazy { FitnessSyncWorkerType.NOTIFICATION_SYNC.type }

    override val syncWorkerType: SyncWorkerManager.SyncWorkerType get() = workerType

    /**
     * Fills notificationSyncTask; createSyncSingle reads that lateinit field and throws if this
     * has not run first.
     */
    override fun inject() {
        Injector.getApplicationComponent().injectFitnessNotificationSyncWorker(this)
    }

    override fun createSyncSingle(): Single<Number> {
        return notificationSyncTask.getSingle()
    }
}
