/*
 * Deletes all stored achievement instances, then calls the inherited clearLastSync with the
 * achievement-instance option.
 */
package velrato.android.features.achievements.domain.db

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceDataMapper
import velrato.android.features.achievements.domain.db.achievementinstance.operation.DeleteAllAchievementInstances
import javax.inject.Inject

class AchievementInstanceCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject lateinit var achievementInstanceDataMapper: AchievementInstanceDataMapper

    suspend fun clean() {
        // The delete completes first, so a failure here propagates out of clean and skips the sync
        // reset below.
        DeleteAllAchievementInstances().executeSuspend()
        clearLastSync(CommonSyncTimestampTracker.Options.ACHIEVEMENT_INSTANCE)
    }
}
