/*
 * Deletes all stored social updates, then clears the SOCIAL_UPDATES entry through the app's own
 * SyncTimestampTracker rather than the inherited clearLastSync that the other clean tasks call.
 */
package velrato.android.virtuagym.domain.cleaner.task

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.virtuagym.domain.db.socialupdate.SocialUpdateDataMapper
import velrato.android.virtuagym.domain.db.socialupdate.operation.DeleteAllSocialUpdates
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker
import javax.inject.Inject

class SocialUpdateCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject
    lateinit var socialUpdateDataMapper: SocialUpdateDataMapper

    suspend fun clean() {
        with(socialUpdateDataMapper) { DeleteAllSocialUpdates().executeSuspend() }
        // Reached only when the delete finishes without throwing.
        SyncTimestampTracker.clearLastSync(SyncTimestampTracker.Options.SOCIAL_UPDATES)
    }
}
