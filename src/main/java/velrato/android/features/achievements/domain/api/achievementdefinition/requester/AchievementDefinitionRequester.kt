/*
 * Fetches achievement definitions using the last recorded sync timestamp and maps the response
 * list through the injected mapper. Both fields are field-injected lateinit properties, so get
 * must run only after injection, or accessing them throws.
 */
package velrato.android.features.achievements.domain.api.achievementdefinition.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.achievementdefinition.client.AchievementDefinitionApiClient
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapResponseList
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper
import javax.inject.Inject

class AchievementDefinitionRequester @Inject constructor() {

    @Inject lateinit var mapper: AchievementDefinitionMapper
    @Inject lateinit var apiClient: RetrofitApiClient

    suspend fun get() = run {
        // The tracker's stored timestamp is converted to seconds before being passed to
        // client.get.
        val lastModifiedAtSeconds = CommonSyncTimestampTracker.getLastSyncTimestamp(
            CommonSyncTimestampTracker.Options.ACHIEVEMENT_DEFINITION,
        ).toSeconds()
        val client: AchievementDefinitionApiClient = apiClient.achievementDefinitionApiClient
        val response = client.get(lastModifiedAtSeconds)
        response.mapResponseList(mapper)
    }
}
