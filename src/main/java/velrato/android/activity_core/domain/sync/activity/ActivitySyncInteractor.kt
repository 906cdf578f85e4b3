/*
 * Finds local activity rows waiting to be pushed to the server and records when activities were
 * last synced. Each find method builds a query over the activity table and turns the resulting
 * cursor into Activity objects through the injected mapper. All three queries skip rows whose
 * parent remote id is null. The three result sets never overlap, because each differs from the
 * others on remote id or deleted flag.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.extensions.mapCursorWithMapper
import javax.inject.Inject

class ActivitySyncInteractor @javax.inject.Inject constructor() : SyncableObjectInteractor<Activity>() {

    /**
     * Field-injected after construction, so calling any find method before injection throws
     * because the property is lateinit.
     */
    @Inject
    lateinit var activityMapper: ActivityMapper

    // Activities deleted locally that already exist on the server.
    override suspend fun findDeleted(): List<Activity> {
        val builder = SqlQueryBuilder()
        builder.selectAll().from(ActivityTable.TABLE_NAME)
        // A row is returned only if it has a remote id, is flagged deleted and has a parent remote
        // id.
        builder.where(ActivityTable.REMOTE_ID)
        builder.isNotNull()
        builder.and(ActivityTable.DELETED)
        builder.equalTo(1)
        builder.and(ActivityTable.PARENT_REMOTE_ID)
        builder.isNotNull()
        val query = builder.build()
        return SelectDatabaseOperation(query).executeSuspend().mapCursorWithMapper(activityMapper)
    }

    // Activities that have never been sent to the server.
    override suspend fun findUnsynced(): List<Activity> {
        val builder = SqlQueryBuilder()
        builder.selectAll().from(ActivityTable.TABLE_NAME)
        builder.where(ActivityTable.REMOTE_ID)
        builder.isNull()
        // Requiring deleted = 0 keeps rows that were deleted before any upload out of this list.
        builder.and(ActivityTable.DELETED)
        builder.equalTo(0)
        builder.and(ActivityTable.PARENT_REMOTE_ID)
        builder.isNotNull()
        val query = builder.build()
        return SelectDatabaseOperation(query).executeSuspend().mapCursorWithMapper(activityMapper)
    }

    // Activities known to the server that were changed locally.
    override suspend fun findUpdated(): List<Activity> {
        val builder = SqlQueryBuilder()
        builder.selectAll().from(ActivityTable.TABLE_NAME)
        builder.where(ActivityTable.REMOTE_ID)
        builder.isNotNull()
        builder.and(ActivityTable.DIRTY)
        builder.equalTo(1)
        // Dirty rows that are also deleted are left to findDeleted instead.
        builder.and(ActivityTable.DELETED)
        builder.equalTo(0)
        builder.and(ActivityTable.PARENT_REMOTE_ID)
        builder.isNotNull()
        val query = builder.build()
        return SelectDatabaseOperation(query).executeSuspend().mapCursorWithMapper(activityMapper)
    }

    override fun setSyncTimestamp(syncTimestamp: Long, previousSyncTimestamp: Long?) {
        // Only the new timestamp is stored, under the activity option key.
        VelratoAppBase.syncPrefs.setLong(syncTimestamp, CommonSyncTimestampTracker.Options.ACTIVITY.key)
    }
}
