/*
 * Deletes every stored achievement definition, then calls the inherited clearLastSync with the
 * achievement-definition option.
 */
package velrato.android.features.achievements.domain.db

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionDataMapper
import velrato.android.features.achievements.domain.db.achievementdefinition.operation.DeleteAllAchievementDefinitions
import javax.inject.Inject

class AchievementDefinitionCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject lateinit var achievementDefinitionDataMapper: AchievementDefinitionDataMapper

    suspend fun clean() {
        // This call is awaited before the reset below, so if the delete throws, clearLastSync is
        // never reached and the old sync record stays.
        DeleteAllAchievementDefinitions().executeSuspend()
        clearLastSync(CommonSyncTimestampTracker.Options.ACHIEVEMENT_DEFINITION)
    }
}
