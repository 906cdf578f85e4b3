/*
 * Declares Retrofit endpoints that read and replace the current user's support access for one
 * club; both return a body wrapping an access_until value.
 */
package velrato.android.common.domain.api.supportaccess.client

import velrato.android.common.domain.api.supportaccess.response.SupportAccessGetResponse
import velrato.android.common.presentation.screen.grantaccess.requestbody.SupportAccessRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface SupportAccessApiClient {

    /**
     * encoded = true stops Retrofit percent-encoding club_id; a Long is plain digits anyway.
     */
    @GET("user/current/support_access")
    suspend fun get(@Query(value = "club_id", encoded = true) clubId: Long): Response<SupportAccessGetResponse>

    @PUT("user/current/support_access")
    suspend fun put(
        @Query(value = "club_id", encoded = true) clubId: Long,
        @Body body: SupportAccessRequestBody
    ): Response<SupportAccessGetResponse>
}
