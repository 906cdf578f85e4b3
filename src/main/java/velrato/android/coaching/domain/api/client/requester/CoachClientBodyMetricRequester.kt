/*
 * Fetches body-metric records for a coach client changed since that member's last body-metric
 * sync, addressing the request by the client's user id and club id. coachClient must be set before
 * fetchSinceLastSync runs, with memberId and userId non-null. The API service behind it is created
 * at most once per requester.
 */
package velrato.android.coaching.domain.api.client.requester

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.features.progress.domain.api.bodymetric.client.BodyMetricApiClient
import velrato.android.features.progress.domain.api.bodymetric.requester.BodyMetricRequester
import velrato.android.features.progress.domain.api.bodymetric.response.BodyMetricGetResponse

import javax.inject.Inject

import retrofit2.Response

class CoachClientBodyMetricRequester @Inject constructor() : BodyMetricRequester() {

    lateinit var coachClient: CoachClient

    /** Made on first use, once the factory has been injected. */
    private val apiClient: Lazy<Any> = lazy {
        // Builds the service from the inherited factory; later fetches on this requester reuse the
        // same instance.
        monolithRetrofitFactory.createRetrofit().create(BodyMetricApiClient::class.java)
    }

    override suspend fun fetchSinceLastSync(): Response<BodyMetricGetResponse> {
        val memberId = coachClient.memberId!!
        val lastSync = CoachClientSyncTimestampTracker
                .getMemberTimestamp(CoachClientSyncTimestampTracker.Options.BODY_METRIC, memberId)
                .toSeconds()
        // The lazy value is typed Any, so it is cast back to BodyMetricApiClient before the call.
        return (apiClient.value as BodyMetricApiClient).get(lastSync, coachClient.userId!!, coachClient.clubId)
    }

}
