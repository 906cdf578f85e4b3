/*
 * Fetches achievement instances through the API client and maps the response list with the
 * injected mapper; unlike the definition requester, it reads no sync timestamp. The mapper and
 * client are lateinit and must be injected before get is called.
 */
package velrato.android.features.achievements.domain.api.achievementinstance.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.achievementinstance.client.AchievementInstanceApiClient
import velrato.android.common.extensions.mapResponseList
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper
import javax.inject.Inject

class AchievementInstanceRequester @Inject constructor() {

    @Inject lateinit var mapper: AchievementInstanceMapper
    @Inject lateinit var apiClient: RetrofitApiClient

    suspend fun get() = run {
        val client: AchievementInstanceApiClient = apiClient.achievementInstanceApiClient
        val response = client.get(0L, 1L)
        response.mapResponseList(mapper)
    }
}
