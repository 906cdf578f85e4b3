/*
 * Fetches the zone list for an id from the obvador service on the IO dispatcher. Its dependencies
 * are field-injected, and the API client is built lazily on the first getZones call, so injection
 * must finish before that call.
 */
package velrato.android.features.devices.domain.api.obvador.zones.requester

import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.data.api.MicroservicesNetworkingFactory
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.devices.R
import velrato.android.features.devices.domain.api.obvador.zones.client.ObvadorApiClient
import velrato.android.features.devices.domain.api.obvador.zones.jsonmodel.ObvadorZoneJsonModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObvadorZoneRequester @Inject constructor() {

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var microservicesNetworkingFactory: MicroservicesNetworkingFactory

    /**
     * Uses the test server base with /obvador/ appended when PlatformUrl provides one; otherwise
     * it uses the base URL from string resources.
     */
    private val apiClient: Lazy<ObvadorApiClient> = lazy {
        microservicesNetworkingFactory.createWithoutConverter(
            PlatformUrl.testServerBaseUrl()?.let { "$it/obvador/" }
                ?: resourceRetriever.getString(R.string.client_api_base_service_url)
        )
    }

    suspend fun getZones(id: Long): List<ObvadorZoneJsonModel> = withContext(Dispatchers.IO) {
        val response = apiClient.value.getZones(id)

        if (response.isSuccessful) {
            // A successful response with no body or no data yields an empty list, not an error.
            return@withContext response.body()?.data?.zones ?: listOf()
        } else {
            throw Exception("Failed to load zones")
        }
    }
}
