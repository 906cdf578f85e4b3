/*
 * Runs one full-sync worker task picked by taskSelector: 0 the payment task, 1 the user task, any
 * other value club sync, returning that call's result.
 */
package velrato.android.virtuagym.domain.sync.worker

class FullSyncTaskInvoker(private val worker: FitnessFullSyncWorker, private val taskSelector: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (this.taskSelector) {
            0 -> {
                // The argument must be an Int here and a Number in the other branches, or the cast
                // throws.
                val iabPaymentSyncTask: Int = p1 as Int
                this.worker.iabPaymentSyncTask.runSync()
            }

            1 -> {
                val userSyncTask: Number = p1 as Number
                this.worker.userSyncTask.runSync()
            }

            else -> {
                val clubSyncTask: Number = p1 as Number
                this.worker.clubSyncTask.syncClubs()
            }
        }
    }
}
