/*
 * Ignores its argument and runs one ClubSyncWorker task: selector 0 the user sync, any other value
 * the club sync.
 */
package velrato.android.virtuagym.domain.sync.worker

class UserOrClubSyncFunction(val worker: ClubSyncWorker, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(num: Any?): Any? {
        return when (selector) {
            0 -> worker.userSyncTask.runSync()
            else -> worker.clubSyncTask.syncClubs()
        }
    }
}
