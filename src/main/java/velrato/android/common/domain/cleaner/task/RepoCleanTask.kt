/*
 * Base for the repository clean tasks; its static helper clears the stored last-sync timestamp for
 * one option, then logs that option's key.
 */
package velrato.android.common.domain.cleaner.task

import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.logging.Logger

abstract class RepoCleanTask {
    companion object {
        @JvmStatic
        fun clearLastSync(syncOption: CommonSyncTimestampTracker.Options) {
            CommonSyncTimestampTracker.clearTimestamp(syncOption)
            Logger.log("last sync timestamp cleared for: " + syncOption.key)
        }
    }
}
