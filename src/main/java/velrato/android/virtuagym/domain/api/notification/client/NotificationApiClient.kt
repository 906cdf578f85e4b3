/*
 * Retrofit interface for the notification endpoint. Its suspending get sends all three values as
 * string query parameters and returns the raw Response, so callers check the status and body
 * themselves.
 */
package velrato.android.virtuagym.domain.api.notification.client

import velrato.android.virtuagym.domain.api.notification.response.NotificationApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationApiClient {

    /** The member's notifications newer than syncFrom (milliseconds), at most maxResults. */
    @GET("v0/notification")
    suspend fun get(
        @Query("sync_from") syncFrom: String,
        @Query("client_id") clientId: String,
        @Query("max_results") maxResults: String
    ): Response<NotificationApiResponse>
}
