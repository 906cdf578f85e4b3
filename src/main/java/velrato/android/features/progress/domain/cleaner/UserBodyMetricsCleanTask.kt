/*
 * Calls deleteAll on the injected body metric mapper, then clears the body metric last-sync time;
 * cleanUserBodyMetrics must be called from a coroutine.
 */
package velrato.android.features.progress.domain.cleaner

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper

import javax.inject.Inject

class UserBodyMetricsCleanTask @Inject constructor() : RepoCleanTask() {

    /**
     * Must be injected before cleanUserBodyMetrics runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bodyMetricDataMapper: BodyMetricDataMapper

    suspend fun cleanUserBodyMetrics() {
        bodyMetricDataMapper.deleteAll()
        clearLastSync(CommonSyncTimestampTracker.Options.BODYMETRIC)
    }
}
