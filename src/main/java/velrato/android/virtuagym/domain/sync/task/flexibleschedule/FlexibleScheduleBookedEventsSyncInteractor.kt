/*
 * Stores the sync time for flexible-schedule club events. The millisecond value is first converted
 * to a Timestamp, and the userId argument decides where it goes.
 */
package velrato.android.virtuagym.domain.sync.task.flexibleschedule

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent

import javax.inject.Inject

class FlexibleScheduleBookedEventsSyncInteractor @Inject constructor() : SyncableObjectInteractor<ClubEvent>() {

    override fun setSyncTimestamp(timestamp: Long, userId: Long?) {
        val ts = Timestamp.Factory.fromMillis(timestamp)
        // A positive id stores a per-member time in the coach-client tracker under that id. A
        // null, zero or negative id stores one shared time in the common tracker instead.
        if (userId != null && userId > 0) {
            CoachClientSyncTimestampTracker.setMemberTimestamp(CoachClientSyncTimestampTracker.Options.FLEXIBLE_SCHEDULE_CLUB_EVENT, userId, ts)
        } else {
            CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.FLEXIBLE_SCHEDULE_CLUB_EVENT, ts)
        }
    }
}
