/*
 * Syncs one coach client's body metrics. It points the shared downloader at that client, waits for
 * the download, then builds a timestamp-updating success handler bound to the caller's subscriber
 * and finishes it.
 */
package velrato.android.virtuagym.domain.sync.task.coach.bodymetric

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import javax.inject.Inject
import rx.SingleSubscriber

@StabilityInferred(parameters = 0)
class CoachClientBodyMetricSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository
    @Inject
    lateinit var coachClientDownloadBodyMetrics: CoachClientDownloadBodyMetrics

    internal suspend fun executeRequestForCoachClient(coachClient: CoachClient, subscriber: SingleSubscriber<in Number>) {
        // This must come before download(), because the downloader's lateinit coachClient is read
        // during the fetch. Since the downloader is one injected instance, this assignment decides
        // which client the next download targets.
        coachClientDownloadBodyMetrics.coachClient = coachClient
        coachClientDownloadBodyMetrics.download()

        val onSuccess = CoachClientOnSuccessUpdateSyncTimestamp(
            subscriber,
            "coach client bodymetric sync finished",
            coachClient.memberId!!,
            CoachClientSyncTimestampTracker.Options.BODY_METRIC
        )
        onSuccess.finish()
    }
}
