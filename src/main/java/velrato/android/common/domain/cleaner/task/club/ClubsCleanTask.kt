/*
 * Wipes stored clubs: deletes every club row, clears the CLUB sync timestamp directly, so nothing
 * is logged, then drops preferences prefixed "primary_club.".
 */
package velrato.android.common.domain.cleaner.task.club

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.club.ClubDataMapper
import velrato.android.common.domain.db.club.operation.DeleteAllClubs
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var clubDataMapper: ClubDataMapper

    suspend fun cleanClubs() {
        DeleteAllClubs().executeSuspend()
        CommonSyncTimestampTracker.clearTimestamp(CommonSyncTimestampTracker.Options.CLUB)
        // The key PrimaryColor.getPrimaryColor reads carries this prefix; once it is removed that
        // method gets -1 and uses the resource color.
        VelratoAppBase.getPrefs().removeWithPrefix("primary_club.")
    }
}
