/*
 * Declares the Retrofit calls for a user's training sessions in a club: a paged GET filtered by
 * sync_from and a PUT that uploads one request body. Both suspend and return the raw Response, so
 * callers must check the status and the body themselves.
 */
package velrato.android.common.domain.api.trainingsession.client

import velrato.android.common.domain.api.trainingsession.requestbody.TrainingSessionPutRequestBody
import velrato.android.common.domain.api.trainingsession.response.TrainingSessionGetResponse
import velrato.android.common.domain.api.trainingsession.response.TrainingSessionPutResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TrainingSessionApiClient {

    /**
     * Reads one page only; callers advance page to fetch more, and pageSize is 200 unless given.
     */
    @GET("clubs/{club_id}/users/{user_id}/training-sessions")
    suspend fun getTrainingSessionsAsync(
        @Path("club_id", encoded = true) clubId: Long,
        @Path("user_id", encoded = true) userId: Long,
        @Query("sync_from", encoded = true) syncFrom: Long,
        @Query("page", encoded = true) page: Int,
        @Query("page_size", encoded = true) pageSize: Int = 200
    ): Response<TrainingSessionGetResponse>

    @PUT("clubs/{club_id}/users/{user_id}/training-sessions")
    suspend fun putTrainingSessionAsync(
        @Path("club_id", encoded = true) clubId: Long,
        @Path("user_id", encoded = true) userId: Int,
        @Body body: TrainingSessionPutRequestBody
    ): Response<TrainingSessionPutResponse>
}
