/*
 * Runs the DeleteUser operation, then clears two last-sync records, one for the user and one for
 * the user settings, through RepoCleanTask.
 */
package velrato.android.common.domain.cleaner.task.user

import android.content.Context

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.user.operation.DeleteUser
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

import javax.inject.Inject

class UserCleanTask @Inject constructor () : RepoCleanTask() {
    @Inject lateinit var context: Context

    /** Deletes the stored user and clears the user's sync times. */
    suspend fun clean() {
        DeleteUser().executeSuspend()
        // Both records are cleared only after the awaited delete has returned.
        clearLastSync(CommonSyncTimestampTracker.Options.USER)
        clearLastSync(CommonSyncTimestampTracker.Options.USER_SETTINGS)
    }
}
