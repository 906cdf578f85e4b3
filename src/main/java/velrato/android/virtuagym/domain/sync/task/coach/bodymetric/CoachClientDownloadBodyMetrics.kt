/*
 * Specialises the generic body-metric download for a single coach client. The fetch step hands the
 * client to the requester and returns its result. The success step builds a handler that records
 * the body-metric sync time under the client's member id. coachClient must be assigned before
 * either override runs.
 */
package velrato.android.virtuagym.domain.sync.task.coach.bodymetric

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.api.client.requester.CoachClientBodyMetricRequester
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.sync.bodymetric.DownloadBodyMetrics
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CoachClientDownloadBodyMetrics @Inject constructor() : DownloadBodyMetrics() {

    @Inject
    lateinit var coachClientRequester: CoachClientBodyMetricRequester
    lateinit var coachClient: CoachClient

    override suspend fun fetchBodyMetrics(): List<BodyMetric>  {
        coachClientRequester.coachClient = coachClient

        return coachClientRequester.get()
    }

    /**
     * A null memberId throws here, while a null userId only makes the log message read "null".
     */
    override fun createOnSuccessLogTime(): OnSuccessLogTime<*>  {
        return CoachClientOnSuccessUpdateSyncTimestamp(
            "Bodymetrics downloaded for user " + coachClient.userId,
            coachClient.memberId!!,
            CoachClientSyncTimestampTracker.Options.BODY_METRIC
        )
    }
}
