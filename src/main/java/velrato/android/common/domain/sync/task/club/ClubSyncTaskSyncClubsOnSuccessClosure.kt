/*
 * Success handler that posts a finished CLUB sync on the task's bus and then runs the base
 * timestamp-updating success logic.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import rx.SingleSubscriber

class ClubSyncTaskSyncClubsOnSuccessClosure(
    subscriber: SingleSubscriber<in Number>,
    val task: ClubSyncTask,
    option: CommonSyncTimestampTracker.Options
) : CommonOnSuccessUpdateSyncTimestamp(subscriber, "club sync task finished", option) {

    override fun call() {
        // Always posts CLUB, whatever option was passed to the constructor.
        task.syncBus.sendSyncFinished(CommonSyncTimestampTracker.Options.CLUB)
        super.call()
    }
}
