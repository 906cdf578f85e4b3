/*
 * Fetches system settings; the leading slash resolves the path from the host root, not from the
 * base URL's path.
 */
package velrato.android.common.domain.api.systemsettings.client

import velrato.android.common.domain.api.systemsettings.response.SystemSettingsGetResponse
import retrofit2.Response
import retrofit2.http.GET

interface SystemSettingsApiClient {

    @GET("/system-settings")
    suspend fun getSystemSettings(): Response<SystemSettingsGetResponse>
}
