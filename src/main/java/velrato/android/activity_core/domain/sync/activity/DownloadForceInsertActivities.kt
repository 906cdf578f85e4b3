/*
 * Downloads every activity and writes each non-deleted one with InsertActivities, without the
 * local lookup, modification-time comparison or delete step that DownloadActivities performs. call
 * blocks the subscribing thread with runBlocking, and on success it hands the subscriber to the
 * success action. Any exception, including a failed cast to OnSuccessLogTime, goes to OnSyncError.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.api.activity.requester.ActivityRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.operation.InsertActivities
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import rx.Single
import rx.SingleSubscriber
import rx.functions.Action1

open class DownloadForceInsertActivities @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var activityRequester: ActivityRequester

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    final override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                // Server activities flagged deleted are dropped rather than removed locally, and
                // an empty result still reaches InsertActivities and the success action.
                val activities = fetchActivities().filter { !it.deleted }
                InsertActivities(activities).executeSuspend()
                val successAction = createSuccessAction(singleSubscriber)
                (successAction as OnSuccessLogTime<*>).call()
            } catch (e: Throwable) {
                OnSyncError(singleSubscriber).call(e)
            }
        }
    }

    /**
     * Open hook for the source list; an override replaces the requester's paginated fetch.
     */
    open suspend fun fetchActivities(): List<Activity> {
        return activityRequester.getAllByPagination()
    }

    open fun createSuccessAction(singleSubscriber: SingleSubscriber<in Long>): Action1<*> =
        CommonOnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "activities force inserted",
            CommonSyncTimestampTracker.Options.ACTIVITY
        )
}
