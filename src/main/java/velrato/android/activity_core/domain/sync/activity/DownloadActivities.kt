/*
 * Downloads every activity from the requester and reconciles the list with the local database, as
 * a Single.OnSubscribe<Long>. call blocks the subscribing thread with runBlocking and fetches the
 * list. It then builds one zipped Single that holds a bulk delete for server-deleted activities
 * plus a query-then-write Single for each remaining activity. Only after awaiting that Single does
 * it hand the subscriber to the success action. Any exception from these steps goes to
 * OnSyncError, and the requester, mapper and repository are field-injected and must be set before
 * call runs.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.api.activity.requester.ActivityRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activity.operation.DeleteActivitiesByRemoteId
import velrato.android.activity_core.domain.db.activity.operation.UpdateActivitiesByRemoteId
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.RxJavaExtensionsUtils

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import rx.Single
import rx.SingleSubscriber
import rx.functions.Action1
import rx.functions.Func1

open class DownloadActivities @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var requester: ActivityRequester

    @Inject
    lateinit var dataMapper: ActivityDataMapper

    @Inject
    lateinit var repository: ActivityRepository

    final override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                val activities = fetchActivities()
                val syncSingle = buildSyncSingle(activities)
                RxJavaExtensionsUtils.await(syncSingle)
                // createSuccessAction must return an OnSuccessLogTime; otherwise the cast throws
                // ClassCastException, and the catch sends that exception to OnSyncError.
                val successAction = createSuccessAction(singleSubscriber)
                (successAction as OnSuccessLogTime<*>).call()
            } catch (e: Throwable) {
                OnSyncError(singleSubscriber).call(e)
            }
        }
    }

    open suspend fun fetchActivities(): List<Activity> = requester.getAllByPagination()

    private fun buildSyncSingle(activities: List<Activity>): Single<*> {
        // An empty download does no database work but still reaches the success action.
        if (activities.isEmpty()) {
            return Single.just(null)
        }

        val remoteIdsOfDeletedActivities = mutableListOf<Activity>()
        val activitiesToBeInsertedOrUpdated = mutableListOf<Activity>()

        // Each activity goes into one list according to its deleted flag, and the delete Single
        // below is added even when no activity was deleted.
        activities.forEach { activity ->
            if (activity.deleted) {
                remoteIdsOfDeletedActivities.add(activity)
            } else {
                activitiesToBeInsertedOrUpdated.add(activity)
            }
        }

        val singles = mutableListOf<Single<out Any?>>()

        singles.add(
            DeleteActivitiesByRemoteId(remoteIdsOfDeletedActivities).toSingle().flatMap(
                Func1<Any?, Single<Any?>> { deletedCount -> Single.just(deletedCount) }
            )
        )

        val insertOrUpdateActivities = mutableListOf<Single<out Any?>>()

        // Finds a live local row with the same remote id, so a row already marked deleted is not
        // matched and the server copy is inserted anew. A null remoteId throws while the Singles
        // are being built, which ends in OnSyncError.
        fun Activity.getLocalActivityFromServerData(): Single<Activity?> {
            return repository.queryActivity(
                SqlQueryBuilder().apply {
                    selectAll()
                    from(ActivityTable.TABLE)
                    where(ActivityTable.REMOTE_ID).equalTo(remoteId!!)
                    and(ActivityTable.DELETED).equalTo(0)
                    limit(1)
                }.build()
            )
        }

        // The identity flatMap only re-emits the write result so that it fits the Single<out Any?>
        // list.
        activitiesToBeInsertedOrUpdated.forEach { activity ->
            insertOrUpdateActivities.add(
                activity.getLocalActivityFromServerData().flatMap(
                    InsertIfNewer(activity)
                ).flatMap(
                    Func1<Any?, Single<Any?>> { result -> Single.just(result) }
                )
            )
        }

        singles.addAll(insertOrUpdateActivities)

        return Single.create(ZipSinglesAction(singles))
    }

    /**
     * The class is inner so it can use the enclosing dataMapper. For example, a local row modified
     * at 1000 ms and a server copy at 1500 ms updates the row through UpdateActivitiesByRemoteId.
     * A server copy at 1000 ms against a local row at 1000 ms emits 0 and writes nothing, and a
     * null local result inserts the activity.
     */
    inner class InsertIfNewer(
        val activity: Activity
    ) : Func1<Activity?, Single<out Any?>> {

        // The local copy is kept when it is at least as recent as the server's.
        override fun call(localActivity: Activity?): Single<out Any?> {
            return if (localActivity == null ||
                activity.modified.timeInMillis > localActivity.modified.timeInMillis
            ) {
                if (localActivity == null) {
                    dataMapper.insert(listOf(activity)).flatMap(
                        Func1<Any?, Single<Any?>> { insertedCount -> Single.just(insertedCount) }
                    )
                } else {
                    UpdateActivitiesByRemoteId(
                        activity,
                        dataMapper.activityMapper.toContentValues(activity)
                    ).toSingle().flatMap(
                        Func1<Any?, Single<Any?>> { updatedCount -> Single.just(updatedCount) }
                    )
                }
            } else {
                Single.just(0)
            }
        }
    }

    /**
     * Open hook; the returned action is tagged with the ACTIVITY timestamp option and is still
     * cast to OnSuccessLogTime by call.
     */
    open fun createSuccessAction(singleSubscriber: SingleSubscriber<in Long>): Action1<*> =
        CommonOnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "activities downloaded",
            CommonSyncTimestampTracker.Options.ACTIVITY
        )
}
