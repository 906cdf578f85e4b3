/*
 * Runs one login-sync worker task picked by taskSelector: 0 runs user sync and needs an Int
 * argument, while any other value syncs clubs and needs a Number.
 */
package velrato.android.virtuagym.domain.sync.worker

class LoginSyncTaskInvoker(private val worker: FitnessLoginSyncWorker, private val taskSelector: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return if (this.taskSelector != 0) {
            val clubSyncTask: Number = p1 as Number
            this.worker.clubSyncTask.syncClubs()
        } else {
            val userSyncTask: Int = p1 as Int
            this.worker.userSyncTask.runSync()
        }
    }
}
