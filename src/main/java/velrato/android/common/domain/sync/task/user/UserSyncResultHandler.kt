/*
 * Passes a sync status through unchanged after refreshing the task's analytics user properties.
 */
package velrato.android.common.domain.sync.task.user

class UserSyncResultHandler(val task: UserSyncTask) : (Int) -> Int {
    override fun invoke(status: Int): Int {
        task.analyticsInteractor.setUserProperties()
        return status
    }
}
