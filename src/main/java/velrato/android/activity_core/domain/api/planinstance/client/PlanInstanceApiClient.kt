package velrato.android.activity_core.domain.api.planinstance.client

import velrato.android.activity_core.domain.api.planinstance.response.PlanInstanceGetResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoint for plan instances (scheduled workouts): the user's own, or with act_as_user and
 * act_as_club those of a coached member. A null query value is left out of the URL.
 */
interface PlanInstanceApiClient {

    @GET("v0/plan/instance")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "act_as_user", encoded = true) actAsUser: Long?,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long?
    ): Response<PlanInstanceGetResponse>

    /**
     * Deletes one plan instance; act_as_club names the club the user acts for, as in the PUT.
     */
    @DELETE("plan/instance/{plan_inst_id}")
    suspend fun delete(
        @Path(value = "plan_inst_id", encoded = true) planInstanceId: Long,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long
    ): Response<Void>
}
