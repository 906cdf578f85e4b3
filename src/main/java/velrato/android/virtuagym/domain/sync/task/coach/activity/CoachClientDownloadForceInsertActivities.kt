/*
 * Supplies the coach-client parts of the inherited DownloadForceInsertActivities flow, used for a
 * client's first activity sync.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity

import velrato.android.activity_core.domain.sync.activity.DownloadForceInsertActivities
import velrato.android.coaching.domain.api.client.requester.CoachClientActivityRequester
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import rx.SingleSubscriber
import rx.functions.Action1
import velrato.android.activity_core.domain.model.activity.Activity
import javax.inject.Inject

class CoachClientDownloadForceInsertActivities @Inject constructor() : DownloadForceInsertActivities() {
    @Inject lateinit var requester: CoachClientActivityRequester
    /**
     * Set by the sync task before the Single is created; reading it while unset throws.
     */
    lateinit var coachClient: CoachClient

    override suspend fun fetchActivities(): List<Activity> {
        // The client is copied onto the shared requester before each paginated fetch.
        requester.coachClient = coachClient
        return requester.getAllByPagination()
    }

    override fun createSuccessAction(singleSubscriber: SingleSubscriber<in Long>): Action1<*> {
        // Keys the success action by the client's member id and the ACTIVITY option, the same
        // timestamp the sync task checks for zero.
        return CoachClientOnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "Activities force inserted for user " + coachClient!!.userId,
            coachClient!!.memberId!!,
            CoachClientSyncTimestampTracker.Options.ACTIVITY)
    }
}
