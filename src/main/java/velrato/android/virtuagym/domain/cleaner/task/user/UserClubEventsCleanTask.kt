/*
 * Deletes all stored club events through the data mapper, then clears the sync tracker's timestamp
 * for booked club events. An exception from the delete skips the clear.
 */
package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.virtuagym.domain.db.clubevent.ClubEventDataMapper
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker
import javax.inject.Inject

class UserClubEventsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var clubEventDataMapper: ClubEventDataMapper

    suspend fun clean() {
        clubEventDataMapper.deleteAll()
        SyncTimestampTracker.clear(SyncTimestampTracker.Options.BOOKED_CLUB_EVENT)
    }
}
