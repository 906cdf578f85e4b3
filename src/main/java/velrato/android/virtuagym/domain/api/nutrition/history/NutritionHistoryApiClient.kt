/*
 * Declares the Retrofit GET call that fetches daily food percentages for a date range, optionally
 * acting as another user or club.
 */
package velrato.android.virtuagym.domain.api.nutrition.history

import velrato.android.virtuagym.domain.api.nutrition.history.response.NutritionHistoryItemApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NutritionHistoryApiClient {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null act_as_user or
     * act_as_club is absent from the URL.
     */
    @GET("v0/food/daily_percentages")
    suspend fun getNutritionHistory(
        @Query("begin_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("act_as_user") actAsUser: String?,
        @Query("act_as_club") actAsClub: String?
    ): Response<NutritionHistoryItemApiResponse>
}
