package velrato.android.common.domain.api.achievementdefinition.client

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import velrato.android.common.domain.api.achievementdefinition.reponse.AchievementDefinitionGetResponse

/**
 * The achievement definitions of the web API (v0).
 */
interface AchievementDefinitionApiClient {

    /** The definitions changed since [syncFrom] (epoch seconds; 0 gives all). */
    @GET("v0/achievement/definition")
    suspend fun get(@Query(value = "sync_from", encoded = true) syncFrom: Long): Response<AchievementDefinitionGetResponse>
}
