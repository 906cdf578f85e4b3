package velrato.android.common.domain.api.achievementinstance.client

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import velrato.android.common.domain.api.achievementinstance.response.AchievementInstanceGetResponse

/**
 * The user's achievements (instances of the definitions) of the web API (v0).
 */
interface AchievementInstanceApiClient {

    /** The instances changed since [syncFrom] (epoch seconds; 0 gives all), page [page] (from 1). */
    @GET("v0/achievement/instance")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "page", encoded = true) page: Long,
    ): Response<AchievementInstanceGetResponse>
}
