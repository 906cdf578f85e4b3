/*
 * Exposes Health Connect syncing as an RxJava Single, holding the HealthConnectSync and SyncBus
 * that its sync extension uses before reporting the ACTIVITY sync as finished.
 */
package velrato.android.virtuagym.domain.sync.task.healthconnect

import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject
import rx.Single

class HealthConnectSyncTask @Inject constructor() : SyncTask() {
    @Inject
    lateinit var healthConnectSync: HealthConnectSync

    @Inject
    lateinit var sycBus: SyncBus

    /** Runs the sync extension (HealthConnectSyncTask.sync) through HealthConnectSyncOnSubscribe. */
    override fun executeSync(): Single<Number> = Single.create(HealthConnectSyncOnSubscribe(this)).map<Number> { it }
}
