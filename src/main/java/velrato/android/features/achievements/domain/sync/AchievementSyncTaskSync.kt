package velrato.android.features.achievements.domain.sync

import velrato.android.common.domain.sync.OnSyncError
import velrato.android.logging.Logger
import rx.SingleSubscriber

/**
 * One run of the achievement sync: downloads the definitions, then the user's instances. A failure
 * is handed to the subscriber through [OnSyncError].
 */
class AchievementSyncTaskSync(
    private val syncTask: AchievementSyncTask,
    private val subscriber: SingleSubscriber<in Any>,
) {
    suspend fun execute() {
        try {
            Logger.log("Run achievement sync task")
            syncTask.downloadAchievementDefinitions.download()
            syncTask.downloadAchievementInstances.download()
        } catch (e: Throwable) {
            OnSyncError(subscriber).call(e)
        }
    }
}
