/*
 * Ignores its argument and runs one of the worker's syncs: selector 0 the iabPaymentSyncTask, 1
 * the user sync, and any other value the club sync.
 */
package velrato.android.virtuagym.domain.sync.worker

class SyncTaskFunction(val worker: FitnessFromBackgroundSyncWorker, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return when (selector) {
            0 -> worker.iabPaymentSyncTask.runSync()
            1 -> worker.userSyncTask.runSync()
            else -> worker.clubSyncTask.syncClubs()
        }
    }
}
