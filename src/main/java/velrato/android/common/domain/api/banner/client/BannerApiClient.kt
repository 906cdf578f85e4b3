/*
 * Declares the Retrofit call that fetches content banners changed since a given sync point, for
 * one club or the default "mine".
 */
package velrato.android.common.domain.api.banner.client

import velrato.android.common.domain.api.banner.response.BannerApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BannerApiClient {

    /**
     * With encoded set to true, Retrofit puts both query values into the URL as given, without
     * percent-encoding them.
     */
    @GET("v0/content_banners")
    suspend fun getBanners(
        @Query(value = "sync_from", encoded = true) syncFrom: String,
        @Query(value = "club_id", encoded = true) clubId: String = "mine"
    ): Response<BannerApiResponse>
}
