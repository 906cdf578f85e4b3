/*
 * Deletes every stored group through the group data mapper, then hands the GROUPS sync option to
 * the inherited clearLastSync.
 */
package velrato.android.virtuagym.domain.cleaner.task

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.virtuagym.domain.db.group.GroupDataMapper
import velrato.android.virtuagym.domain.db.group.operation.DeleteAllGroups
import javax.inject.Inject

class GroupsCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject
    lateinit var groupDataMapper: GroupDataMapper

    suspend fun clean() {
        with(groupDataMapper) { DeleteAllGroups().executeSuspend() }
        // Runs only after the delete returns; if the delete throws, this line is skipped.
        clearLastSync(CommonSyncTimestampTracker.Options.GROUPS)
    }
}
