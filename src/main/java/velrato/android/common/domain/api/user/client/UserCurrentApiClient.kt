/*
 * Declares the suspend Retrofit calls for the current user: two GETs on the same path that return
 * the user, one GET for the free-trial flag, and two PUTs that send a prebuilt body. Every query
 * value is marked encoded, so callers must pass values that are already URL-encoded.
 */
package velrato.android.common.domain.api.user.client

import velrato.android.common.domain.api.user.response.UserCurrentApiResponse
import velrato.android.common.domain.api.user.response.UserCurrentUsedFreeTrialApiResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserCurrentApiClient {

    @GET("v0/user/current")
    suspend fun getUserCurrent(
        @Query("sync_from", encoded = true) syncFrom: String,
        @Query("app_id", encoded = true) appId: String?,
        @Query("app_version", encoded = true) appVersion: String?
    ): Response<UserCurrentApiResponse>

    /**
     * Uses the same path as getUserCurrent but adds install and club parameters; a null app id,
     * app version or deactivate guid drops that query parameter from the URL.
     */
    @GET("v0/user/current")
    suspend fun getCMAUserCurrent(
        @Query("sync_from", encoded = true) syncFrom: String,
        @Query("app_id", encoded = true) appId: String?,
        @Query("app_version", encoded = true) appVersion: String?,
        @Query("branded_app_club_id", encoded = true) cmaClubId: String,
        @Query("install_guid", encoded = true) installGuid: String,
        @Query("device_name", encoded = true) deviceName: String,
        @Query("deactivate_install_guid", encoded = true) deactivateInstallGuid: String?
    ): Response<UserCurrentApiResponse>

    @GET("v0/user/current/used_free_trial")
    suspend fun getUserUsedFreeTrial(): Response<UserCurrentUsedFreeTrialApiResponse>

    @PUT("v0/user/current/email")
    suspend fun putUserCurrentEmail(@Body requestBody: RequestBody): Response<Void>

    @PUT("v0/user/current")
    suspend fun putUserCurrent(@Body requestBody: RequestBody): Response<Void>
}
