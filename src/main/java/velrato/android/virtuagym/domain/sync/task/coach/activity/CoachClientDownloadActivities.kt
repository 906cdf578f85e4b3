/*
 * Supplies the coach-client parts of the inherited DownloadActivities flow: the source of the
 * activities and the action run when they succeed.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity

import velrato.android.activity_core.domain.sync.activity.DownloadActivities
import velrato.android.coaching.domain.api.client.requester.CoachClientActivityRequester
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import rx.SingleSubscriber
import rx.functions.Action1
import velrato.android.activity_core.domain.model.activity.Activity
import javax.inject.Inject

class CoachClientDownloadActivities @Inject constructor() : DownloadActivities() {
    @Inject lateinit var coachClientActivityRequester: CoachClientActivityRequester
    /**
     * Must be set before fetchActivities or createSuccessAction runs, or the lateinit access
     * throws.
     */
    lateinit var coachClient: CoachClient

    override suspend fun fetchActivities(): List<Activity> {
        // The requester is shared injected state, so the client is copied onto it on every fetch.
        coachClientActivityRequester.coachClient = coachClient
        return coachClientActivityRequester.getAllByPagination()
    }

    override fun createSuccessAction(singleSubscriber: SingleSubscriber<in Long>): Action1<*> {
        // Keys the success action by the client's member id and the ACTIVITY option, the same key
        // the sync task reads when it chooses a downloader.
        return CoachClientOnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "Activities downloaded for user " + coachClient!!.userId,
            coachClient!!.memberId!!,
            CoachClientSyncTimestampTracker.Options.ACTIVITY)
    }
}
