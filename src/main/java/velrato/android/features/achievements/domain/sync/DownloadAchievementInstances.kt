/*
 * Fetches achievement instances and stores them through the data mapper. Both collaborators are
 * lateinit injected fields, so calling download before injection fills them throws.
 */
package velrato.android.features.achievements.domain.sync

import velrato.android.features.achievements.domain.api.achievementinstance.requester.AchievementInstanceRequester
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceDataMapper
import javax.inject.Inject

class DownloadAchievementInstances @Inject constructor() {
    @Inject
    lateinit var achievementInstanceRequester: AchievementInstanceRequester

    @Inject
    lateinit var achievementInstanceDataMapper: AchievementInstanceDataMapper

    /**
     * Suspends until both the fetch and the replace complete.
     */
    suspend fun download() {
        // Replaces the locally stored instances with the downloaded ones
        achievementInstanceDataMapper.replaceAll(achievementInstanceRequester.get())
    }
}
