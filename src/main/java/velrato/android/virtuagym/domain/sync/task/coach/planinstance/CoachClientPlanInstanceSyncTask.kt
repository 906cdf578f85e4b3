package velrato.android.virtuagym.domain.sync.task.coach.planinstance

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.common.extensions.await
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

class CoachClientPlanInstanceSyncTask @Inject constructor() : SyncTask() {
    @Inject lateinit var coachClientRepository: CoachClientRepository
    @Inject lateinit var coachClientDownloadPlanInstances: CoachClientDownloadPlanInstances

    internal suspend fun downloadPlanInstancesForSelectedCoachClient(subscriber: SingleSubscriber<in Number>) {
        // The subscriber is not touched here: the caller reports the result itself.
        val coachClient = coachClientRepository.findSelectedAsync() ?: return

        // Clients without a user id are skipped, and their timestamp is left unchanged.
        if (coachClient.hasUserId()) {
            coachClientDownloadPlanInstances.coachClient = coachClient
            // The timestamp is only written after the download completes, because await throws on
            // failure and the finish call below is skipped. The caller reports the result (a
            // second onSuccess would count twice in the worker's zip).
            Single.create(coachClientDownloadPlanInstances).await()

            CoachClientOnSuccessUpdateSyncTimestamp(
                "coach client plan instance sync finished",
                coachClient.memberId!!,
                CoachClientSyncTimestampTracker.Options.PLAN_INSTANCE
            ).finish()
        }
    }
}
