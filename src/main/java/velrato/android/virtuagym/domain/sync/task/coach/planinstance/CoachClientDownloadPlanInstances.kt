/*
 * Fetches plan instances for one coach client. Before fetching, the client is set on the
 * requester. The success action records a sync timestamp under that client's member id with the
 * PLAN_INSTANCE option. coachClient must be assigned before either override runs.
 */
package velrato.android.virtuagym.domain.sync.task.coach.planinstance

import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.activity_core.domain.sync.planinstance.DownloadPlanInstances
import velrato.android.coaching.domain.api.client.requester.CoachClientPlanInstanceRequester
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import javax.inject.Inject
import rx.SingleSubscriber
import velrato.android.common.domain.sync.OnSuccessLogTime

class CoachClientDownloadPlanInstances @Inject constructor() : DownloadPlanInstances() {
    @Inject lateinit var coachClientPlanInstanceRequester: CoachClientPlanInstanceRequester

    /**
     * The caller sets this before each run. Reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coachClient: CoachClient

    override suspend fun getPlanInstances(): List<PlanInstance> {
        // The requester keeps the client as mutable state, so it is set again on every call to
        // match the current coachClient.
        coachClientPlanInstanceRequester.coachClient = coachClient

        return coachClientPlanInstanceRequester.get()
    }

    /**
     * The log message uses the client's userId. memberId!! throws NullPointerException when the
     * client has no member id.
     */
    override fun createSyncTimestampAction(singleSubscriber: SingleSubscriber<in Long>): OnSuccessLogTime<Any> {
        return CoachClientOnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "Plan instances downloaded for user ${coachClient.userId}",
            coachClient.memberId!!,
            CoachClientSyncTimestampTracker.Options.PLAN_INSTANCE
        )
    }
}
