package velrato.android.common.domain.api.mapping.client

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import velrato.android.common.domain.api.mapping.response.MappingGetResponse

/**
 * Looks up what a scanned code stands for (an activity, a workout ...) in the web API (v0).
 */
interface MappingApiClient {

    @GET("v0/mapping/{id}")
    suspend fun getMappingForId(@Path("id") id: String?): Response<MappingGetResponse>
}
