package velrato.android.features.vod.domain.cleaner

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.features.vod.domain.db.operation.DeleteAllVideoOnDemandVideos
import javax.inject.Inject

class VideoOnDemandCleanTask @Inject constructor() : RepoCleanTask() {

    /**
     * Deletes every stored on-demand video, then clears its last-sync time so the next sync fetches
     * the whole catalogue again.
     */
    suspend fun clean() {
        DeleteAllVideoOnDemandVideos().executeSuspend()
        clearLastSync(CommonSyncTimestampTracker.Options.VIDEO_ON_DEMAND)
    }
}
