/*
 * Fetches one member's visits at a club through the visits API client, running the call on the IO
 * dispatcher.
 */
package velrato.android.common.domain.api.visits.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.visits.response.ClubMemberVisitsGetResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ClubMemberVisitsApiRequester @Inject constructor() {

    /**
     * Set by field injection after construction; calling getVisits before it is set throws.
     */
    @Inject lateinit var apiClient: RetrofitApiClient

    suspend fun getVisits(
        clubId: Long,
        memberId: Long,
        syncFromMillis: Long,
        maxResults: Int
    ): Response<ClubMemberVisitsGetResponse> {
        // Returns the raw Retrofit response, so callers check its HTTP status and body themselves.
        return withContext(Dispatchers.IO) {
            apiClient.clubMemberVisitsApiClient.value.getVisits(
                clubId,
                memberId,
                syncFromMillis,
                maxResults
            )
        }
    }
}
