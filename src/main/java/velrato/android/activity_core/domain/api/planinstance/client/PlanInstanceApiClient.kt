package velrato.android.activity_core.domain.api.planinstance.client

import velrato.android.activity_core.domain.api.planinstance.response.PlanInstanceGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit endpoint for the user's plan instances (scheduled workouts). A null query value is
 * left out of the URL.
 */
interface PlanInstanceApiClient {

    @GET("v0/plan/instance")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "max_results", encoded = true) maxResults: Int?,
        @Query(value = "page", encoded = true) page: Int?
    ): Response<PlanInstanceGetResponse>
}
