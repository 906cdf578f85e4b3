package velrato.android.features.vod.domain.api

import velrato.android.features.vod.domain.api.client.VideoOnDemandApiClient
import velrato.android.features.vod.domain.api.client.VideoOnDemandAuthApiClient
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.networking.factory.OkHttpClientFactory

/**
 * Makes the clients of the video-on-demand service: its token endpoint and its catalogue.
 */
object VideoOnDemandApiFactory {

    const val AUTH_BASE_URL = "https://auth.services.gymplatform.example/"
    const val VIDEO_BASE_URL = "https://vod.services.gymplatform.example/"

    /** With the environment switch on a test server, both clients talk to its video-on-demand service. */
    private fun testBaseUrl(): String? = PlatformUrl.testServerBaseUrl()?.let { "$it/vod/" }

    fun getVideoOnDemandAuthApiClient(): VideoOnDemandAuthApiClient =
        OkHttpClientFactory.createRetrofit(testBaseUrl() ?: AUTH_BASE_URL).create(VideoOnDemandAuthApiClient::class.java)

    fun getVideoOnDemandApiClient(): VideoOnDemandApiClient =
        OkHttpClientFactory.createRetrofit(testBaseUrl() ?: VIDEO_BASE_URL).create(VideoOnDemandApiClient::class.java)
}
