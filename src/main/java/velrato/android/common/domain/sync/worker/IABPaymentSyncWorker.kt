/*
 * Runs IAB payment sync, then user sync, then club sync as one background job on top of
 * SyncWorker. The base class calls inject() first, which fills the three task fields through a
 * Dagger sync component, and then awaits the chain built by createSyncSingle.
 */
package velrato.android.common.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import velrato.android.common.domain.sync.task.payment.IABPaymentSyncTask
import velrato.android.common.domain.sync.task.user.UserSyncTask
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerSyncComponent
import javax.inject.Inject
import rx.Single

class IABPaymentSyncWorker(
    context: Context,
    params: WorkerParameters
) : SyncWorker(context, params) {
    override val syncWorkerType by lazy { CommonSyncWorkerType.IAB_PAYMENT_SYNC.type }

    @Inject lateinit var userSyncTask: UserSyncTask
    @Inject lateinit var iabPaymentSyncTask: IABPaymentSyncTask
    @Inject lateinit var clubSyncTask: ClubSyncTask

    override fun inject() {
        DaggerSyncComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .inject(this)
    }

    /**
     * flatMap drops each earlier result, so the Number emitted is whatever clubSyncTask.runSync()
     * yields; an error in any task skips the tasks after it.
     */
    override fun createSyncSingle(): Single<Number> {
        return iabPaymentSyncTask.runSync()
            .flatMap { userSyncTask.runSync() }
            .flatMap { clubSyncTask.runSync() }
    }
}
