/*
 * Fetches body metric definitions from the server on the IO dispatcher, passing the last sync time
 * recorded for this data type, in epoch milliseconds, as the call's argument. The Retrofit
 * instance and API client are built lazily on first use from the injected factory.
 */
package velrato.android.features.progress.domain.api.bodymetricdefinition.requester

import velrato.android.common.data.api.MonolithRetrofitFactory
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.features.progress.domain.api.bodymetricdefinition.client.BodyMetricDefinitionApiClient
import velrato.android.features.progress.domain.api.bodymetricdefinition.response.BodyMetricDefinitionGetResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class BodyMetricDefinitionRequester @Inject constructor() {
    /**
     * Set by field injection, not the constructor. The lazy properties below read it, so
     * getDefinitions must not run before injection.
     */
    @Inject lateinit var monolithRetrofitFactory: MonolithRetrofitFactory

    private val retrofit by lazy { monolithRetrofitFactory.createRetrofit() }
    private val apiClient by lazy { retrofit.create(BodyMetricDefinitionApiClient::class.java) }

    suspend fun getDefinitions(): Response<BodyMetricDefinitionGetResponse> = withContext(Dispatchers.IO) {
        val lastTimeSyncTimestamp =
            CommonSyncTimestampTracker.getLastSyncTimestamp(CommonSyncTimestampTracker.Options.BODYMETRIC_DEFINITION).timeInMillis
        apiClient.get(lastTimeSyncTimestamp)
    }
}
