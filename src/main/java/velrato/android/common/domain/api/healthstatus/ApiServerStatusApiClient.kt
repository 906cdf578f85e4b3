package velrato.android.common.domain.api.healthstatus

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

/**
 * Whether the web API can take a sync now: anything but a successful answer means the server is
 * under high load.
 */
interface ApiServerStatusApiClient {

    @GET("v0/status")
    suspend fun getApiServerStatus(): Response<ResponseBody>
}
