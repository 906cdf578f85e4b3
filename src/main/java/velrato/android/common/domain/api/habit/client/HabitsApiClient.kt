/*
 * Declares the Retrofit endpoints for a user's habits within a club: a paged list fetch, creating
 * a habit, and updating one by its guid. Each call is a suspend function returning Response, so
 * non-success HTTP codes come back for the caller to inspect rather than being thrown.
 */
package velrato.android.common.domain.api.habit.client

import velrato.android.common.domain.api.habit.requestbody.HabitPostRequestBody
import velrato.android.common.domain.api.habit.requestbody.HabitPutRequestBody
import velrato.android.common.domain.api.habit.response.HabitListGetResponse
import velrato.android.common.domain.api.habit.response.HabitPostResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface HabitsApiClient {
    /**
     * sync_from, page and page_size go in the query string. pageSize defaults to 200 when a caller
     * leaves it out.
     */
    @GET("clubs/{club_id}/habits/users/{user_id}")
    suspend fun getHabitsAsync(
        @Path(
            "club_id",
            encoded = true
        ) clubId: Long,
        @Path(
            "user_id",
            encoded = true
        ) userId: Long,
        @Query(
            "sync_from",
            encoded = true
        ) syncFrom: Long,
        @Query(
            "page",
            encoded = true
        ) page: Int,
        @Query(
            "page_size",
            encoded = true
        ) pageSize: Int = 200,
    ): Response<HabitListGetResponse>

    /**
     * Posts to the same path the list is read from, with the body serialized as the request
     * payload.
     */
    @POST("clubs/{club_id}/habits/users/{user_id}")
    suspend fun postHabitAsync(
        @Body body: HabitPostRequestBody,
        @Path(
            "club_id",
            encoded = true
        ) clubId: Long,
        @Path(
            "user_id",
            encoded = true
        ) userId: Long,
    ): Response<HabitPostResponse>

    /**
     * Because of encoded = true, habitGuid is placed in the path as given, so any character
     * needing escaping must already be escaped. The response type is the same as for posting.
     */
    @PUT("clubs/{club_id}/habits/users/{user_id}/{habit_guid}")
    suspend fun putHabitAsync(
        @Body body: HabitPutRequestBody,
        @Path(
            "club_id",
            encoded = true
        ) clubId: Long,
        @Path(
            "user_id",
            encoded = true
        ) userId: Long,
        @Path(
            "habit_guid",
            encoded = true
        ) habitGuid: String,
    ): Response<HabitPostResponse>
}
