package velrato.android.common.domain.api.usersettings.client

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import velrato.android.common.domain.api.usersettings.requestbody.UserSettingsRequestBody
import velrato.android.common.domain.api.usersettings.response.UserSettingsGetResponse

/**
 * The current user's settings of the web API (v1).
 */
interface UserSettingsApiClient {

    /** The settings when changed after [updatedAfter] (epoch seconds), as the club [clubId] sees them. */
    @GET("v1/user/current/settings")
    suspend fun get(
        @Query("updated_after", encoded = true) updatedAfter: Long,
        @Query("club_id", encoded = true) clubId: Long?,
    ): Response<UserSettingsGetResponse>

    @PUT("v1/user/current/settings")
    suspend fun put(
        @Body body: UserSettingsRequestBody,
        @Query("club_id", encoded = true) clubId: Long?,
    ): Response<Void>
}
