/*
 * Sends body metric calls to the server through a Retrofit client that is built lazily from the
 * injected factory on first use. Because the lazy properties read lateinit fields, no call may
 * come before field injection. get downloads metrics changed since the last recorded body metric
 * sync and maps the response list through mapper. delete and put also send the primary club id.
 */
package velrato.android.features.progress.domain.api.bodymetric.requester

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.MonolithRetrofitFactory
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapResponseList
import velrato.android.features.progress.domain.api.bodymetric.client.BodyMetricApiClient
import velrato.android.features.progress.domain.api.bodymetric.response.BodyMetricGetResponse
import velrato.android.features.progress.domain.api.bodymetric.response.BodyMetricPutResponse
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper
import javax.inject.Inject
import retrofit2.Response
import retrofit2.Retrofit

open class BodyMetricRequester @Inject constructor() {

    @Inject lateinit var monolithRetrofitFactory: MonolithRetrofitFactory
    @Inject lateinit var mapper: BodyMetricMapper

    private val retrofit: Retrofit by lazy {
        monolithRetrofitFactory.createRetrofit()
    }

    private val apiClient: BodyMetricApiClient by lazy {
        retrofit.create(BodyMetricApiClient::class.java)
    }

    suspend fun get(): List<BodyMetric> {
        return fetchSinceLastSync().mapResponseList(mapper)
    }

    open suspend fun fetchSinceLastSync(): Response<BodyMetricGetResponse> {
        // The stored sync timestamp is converted to seconds before it goes into the request.
        val lastSyncTimeStamp = CommonSyncTimestampTracker.getLastSyncTimestamp(CommonSyncTimestampTracker.Options.BODYMETRIC).toSeconds()
        return apiClient.get(lastSyncTimeStamp)
    }

    /** Deletes the metric on the server by its remote id. */
    suspend fun delete(bodyMetric: BodyMetric): Response<Void> {
        // remoteId!! throws if the metric has no remote id.
        return apiClient.delete(
                bodyMetric.remoteId!!,
                velrato.android.common.data.db.QueryHelpers.primaryClubId(VelratoAppBase)
        )
    }

    suspend fun put(bodyMetric: BodyMetric): Response<BodyMetricPutResponse> {
        // The club id comes first here, the reverse of delete's argument order, and mapper builds
        // the request body from the metric.
        return apiClient.put(
                velrato.android.common.data.db.QueryHelpers.primaryClubId(VelratoAppBase),
                mapper.toRequestBody(bodyMetric)
        )
    }
}
