/*
 * Looks up a Vimeo video's title through the oEmbed endpoint and pairs it with a player URL. The
 * object holds one Retrofit service built on the shared OkHttp client and converter factory.
 * getVimeoDetails switches to the IO dispatcher and turns a non-2xx reply, an empty body, an
 * IOException or an HttpException into null.
 */
package velrato.android.common.domain.api.vimeo

import velrato.android.common.domain.api.vimeo.client.VimeoApiClient
import velrato.android.networking.factory.OkHttpClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Retrofit
import java.io.IOException

object VimeoApiRepository {

    private const val BASE_URL = "https://vimeo.com/api/"

    private val retrofit: Retrofit = Retrofit.Builder()
        .client(OkHttpClientFactory.createClientBuilder().build())
        .baseUrl(BASE_URL)
        .addConverterFactory(OkHttpClientFactory.createMoshiConverterFactory())
        .build()

    private val service: VimeoApiClient = retrofit.create(VimeoApiClient::class.java)

    suspend fun getVimeoDetails(vimeoId: String): VimeoMetaData? = withContext(Dispatchers.IO) {
        try {
            // For vimeoId 123 the oEmbed query names the vimeo.com page for 123, while the
            // returned videoUrl uses the player path /video/123; a missing title becomes an empty
            // string.
            val vimeoUrl = "https://vimeo.com/$vimeoId"
            val videoUrl = "https://player.vimeo.com/video/${vimeoId}"
            val response = service.getVimeoVideo(vimeoUrl)
            if (response.isSuccessful) {
                response.body()?.let { VimeoMetaData(videoUrl, it.title ?: "") }
            } else {
                null
            }
        } catch (e: IOException) {
            null
        } catch (e: HttpException) {
            null
        }
    }

    data class VimeoMetaData(
        val videoUrl: String,
        val videoTitle: String
    )
}
