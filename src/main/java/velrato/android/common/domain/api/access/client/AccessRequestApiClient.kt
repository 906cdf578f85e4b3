/*
 * Declares Retrofit suspend calls for the current-user endpoint and for updating the user. Three
 * methods GET v0/user/current with different mixes of Authorization header, club, install and
 * device query parameters, and one PUTs a UserJsonRequestBody to v0/user; each returns a nullable
 * ApiResponse.
 */
package velrato.android.common.domain.api.access.client

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.user.requestbody.UserJsonRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Parameters marked encoded = true go into the URL exactly as given, so callers must pass values
 * that are already encoded; Retrofit encodes the other parameters itself.
 */
interface AccessRequestApiClient {

    /**
     * Unlike getUserCurrentWithCMAClubId, this call sends no Authorization header and lets
     * Retrofit encode its club, install and device values.
     */
    @GET("v0/user/current")
    suspend fun getVgOauthCMAUserCurrent(
        @Query("branded_app_club_id") branded_app_club_id: Int,
        @Query("install_guid") install_guid: String,
        @Query("device_name") device_name: String,
        @Query("deactivate_install_guid") deactivate_install_guid: String? = null,
        @Query("sync_from", encoded = true) sync_from: String,
        @Query("app_id", encoded = true) app_id: String?,
        @Query("app_version", encoded = true) app_version: String?,
    ): ApiResponse?

    @GET("v0/user/current")
    suspend fun getUserCurrent(
        @Header("Authorization") auth_header: String? = null,
        @Query("sync_from", encoded = true) sync_from: String,
        @Query("app_id", encoded = true) app_id: String?,
        @Query("app_version", encoded = true) app_version: String?,
    ): ApiResponse?

    @GET("v0/user/current")
    suspend fun getUserCurrentWithCMAClubId(
        @Header("Authorization") auth_header: String? = null,
        @Query("branded_app_club_id", encoded = true) branded_app_club_id: Int,
        @Query("install_guid", encoded = true) install_guid: String,
        @Query("device_name", encoded = true) device_name: String,
        @Query("deactivate_install_guid", encoded = true) deactivate_install_guid: String? = null,
        @Query("sync_from", encoded = true) sync_from: String,
        @Query("app_id", encoded = true) app_id: String?,
        @Query("app_version", encoded = true) app_version: String?,
    ): ApiResponse?

    @PUT("v0/user")
    suspend fun userApiRequestPut(
        @Header("Authorization") auth_header: String,
        @Body jsonRequestBody: UserJsonRequestBody,
        @Query("send_welcome_email") email_flag: Int = 1,
    ): ApiResponse?
}
