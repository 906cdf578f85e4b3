/*
 * Coroutine body of the video-on-demand sync task. It returns early when the club feature check
 * says to skip or when the last sync is under 7 days old. Otherwise it downloads the content and
 * then stores the current time as the last sync.
 */
package velrato.android.features.vod.domain.sync

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.logging.Logger

import kotlinx.coroutines.CoroutineScope

internal class VideoOnDemandSyncTaskSyncClosure(
    private val task: VideoOnDemandSyncTask
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (task.syncPermissionInteractor.shouldSkipSyncForClubFeature(ClubFeatureOption.FITNESS_ON_DEMAND)) {
            Logger.log("Run Video on Demand sync task -- SKIPPED")
            return
        }

        // Only sync when the last sync is at least 7 days old
        val lastSyncTimestamp = CommonSyncTimestampTracker.getLastSyncTimestamp(CommonSyncTimestampTracker.Options.VIDEO_ON_DEMAND)
        val now = Timestamp.Factory.now()
        // For example, a distance of 6 skips the run, while a distance of 7 lets it go on.
        if (lastSyncTimestamp.distanceInDays(now) < 7) {
            Logger.log("Run Video on Demand sync task -- SKIPPED")
            return
        }

        Logger.log("Run Video on Demand sync task")
        try {
            task.downloadVideoOnDemandContent.download()
        } catch (throwable: Throwable) {
            ActivitySyncCallbacks.logException("Video on Demand sync task -- FAILED")
            return
        }

        try {
            // Taken after the download, so the 7-day wait counts from when the download finished,
            // not from the check above.
            val timestamp = Timestamp.Factory.now()
            CommonSyncTimestampTracker.setLastSyncTimestamp(CommonSyncTimestampTracker.Options.VIDEO_ON_DEMAND, timestamp)
            Logger.log("Video on Demand sync task finished")
        } catch (throwable: Throwable) {
            ActivitySyncCallbacks.logException("Video on Demand sync task -- FAILED")
        }
    }
}
