/*
 * Declares the oEmbed call; encoded = true makes Retrofit send the url query value as given,
 * without percent-encoding it.
 */
package velrato.android.common.domain.api.vimeo.client

import velrato.android.common.domain.api.vimeo.response.VimeoResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface VimeoApiClient {

    @GET("oembed.json")
    suspend fun getVimeoVideo(@Query("url", encoded = true) videoUrl: String): Response<VimeoResponse>
}
