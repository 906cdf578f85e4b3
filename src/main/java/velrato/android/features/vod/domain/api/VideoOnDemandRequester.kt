/*
 * Fetches the on-demand video list in two network steps: getVideos first obtains an access token
 * through the auth client, then passes it as a Bearer header to the video client. Both clients
 * come from VideoOnDemandApiFactory and are built lazily on first use. A non-success response or a
 * missing body at either step yields an empty list.
 */
package velrato.android.features.vod.domain.api

import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel
import velrato.android.features.vod.domain.api.client.VideoOnDemandApiClient
import velrato.android.features.vod.domain.api.client.VideoOnDemandAuthApiClient
import javax.inject.Inject

class VideoOnDemandRequester @Inject constructor() {

    private val videoApiClient : VideoOnDemandApiClient by lazy {
        VideoOnDemandApiFactory.getVideoOnDemandApiClient()
    }

    private val authApiClient : VideoOnDemandAuthApiClient by lazy {
        VideoOnDemandApiFactory.getVideoOnDemandAuthApiClient()
    }

    private suspend fun getAuthToken(): String? {
        val result = authApiClient.getToken(
            "client_credentials",
            "fodeapi",
            "YOUR_CLIENT_ID",
            "YOUR_CLIENT_SECRET"
        )
        if (!result.isSuccessful) {
            return null
        }
        return result.body()?.access_token
    }

    suspend fun getVideos(): List<VideoOnDemandVideoJsonModel> {
        // A null token returns early, so no video request is sent.
        val authToken = getAuthToken() ?: return listOf()
        val result = videoApiClient.getVideos("Bearer $authToken")
        if (!result.isSuccessful) {
            return listOf()
        }
        return result.body()?.results ?: listOf()
    }

    companion object {
    }
}
