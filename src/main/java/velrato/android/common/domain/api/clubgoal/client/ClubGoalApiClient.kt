/*
 * Declares a Retrofit suspend call for a club's goals, putting clubId into the path and syncFrom
 * into the sync_from query, both sent as already encoded.
 */
package velrato.android.common.domain.api.clubgoal.client

import velrato.android.common.domain.api.clubgoal.response.ClubGoalApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ClubGoalApiClient {

    @GET("v1/club/{clubId}/goals")
    suspend fun getClubGoals(@Path(value = "clubId", encoded = true) clubId: Long, @Query(value = "sync_from", encoded = true) syncFrom: String): Response<ClubGoalApiResponse>
}
