package velrato.android.common.domain.sync.worker

// Runs the user sync task (index 0) or the club sync task (any other index); the received value is not used.
class CommonSyncWorkerAction(private val worker: IABPaymentSyncWorker, private val taskIndex: Int) : (Number) -> Any? {
    override operator fun invoke(value: Number): Any? = when (taskIndex) {
        0 -> worker.userSyncTask.runSync()
        else -> worker.clubSyncTask.syncClubs()
    }
}
