/*
 * Removes stored club subscribed content through a suspend delete operation, then clears the
 * single PLAN_DEFINITION_SUBSCRIBED_CLUB sync timestamp through the inherited clearLastSync.
 * Because clean suspends, it must be called from a coroutine.
 */
package velrato.android.activity_core.domain.cleaner

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentDataMapper
import velrato.android.common.domain.db.clubsubscribedcontent.operation.DeleteAllSubscribedContent
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

/**
 * Cleans club subscribed plan definitions, deleting the database entries and removing the last sync time
 */
class ClubSubscribedContentCleanTask @Inject constructor() : RepoCleanTask(){

    @Inject
    lateinit var clubSubscribedContentDataMapper: ClubSubscribedContentDataMapper

    suspend fun clean(){

        // Deletion comes first, so if it fails, the timestamp is left unchanged.
        DeleteAllSubscribedContent().executeSuspend()

        clearLastSync(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_SUBSCRIBED_CLUB)
    }
}
