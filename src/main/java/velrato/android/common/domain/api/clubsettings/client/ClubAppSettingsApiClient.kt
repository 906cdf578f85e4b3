/*
 * Retrofit GET on the club mine mobile_app settings path. It takes no parameters and returns the
 * parsed ClubAppSettingsApiResponse inside a Response.
 */
package velrato.android.common.domain.api.clubsettings.client

import velrato.android.common.domain.api.clubsettings.response.ClubAppSettingsApiResponse
import retrofit2.Response
import retrofit2.http.GET

interface ClubAppSettingsApiClient {
    @GET("v1/club/mine/mobile_app/settings")
    suspend fun getClubAppSettings(): Response<ClubAppSettingsApiResponse>
}
