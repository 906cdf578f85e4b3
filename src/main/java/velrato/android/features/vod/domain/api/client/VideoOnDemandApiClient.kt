package velrato.android.features.vod.domain.api.client

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import velrato.android.features.vod.domain.api.response.VideoOnDemandVideoResponse

/**
 * The video-on-demand catalogue: every video the app can offer, with its categories, equipment
 * and instructors. Needs the bearer token of the auth client.
 */
interface VideoOnDemandApiClient {

    @GET("api/videos")
    suspend fun getVideos(@Header("Authorization") authorization: String): Response<VideoOnDemandVideoResponse>
}
