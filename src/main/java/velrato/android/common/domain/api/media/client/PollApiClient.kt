/*
 * Declares the Retrofit call that sends poll votes with PUT to v0/poll/{guid}. The guid is
 * inserted into the path as given, without further URL-encoding. The club id is sent as the
 * act_as_club query parameter.
 */
package velrato.android.common.domain.api.media.client

import velrato.android.common.domain.api.media.requestbody.PollPutRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PollApiClient {
    @PUT("v0/poll/{guid}")
    suspend fun putVotes(
        @Body body: PollPutRequestBody,
        @Path(value = "guid", encoded = true) guid: String,
        @Query(value = "act_as_club", encoded = true) clubId: Long
    ): Response<Void>
}
