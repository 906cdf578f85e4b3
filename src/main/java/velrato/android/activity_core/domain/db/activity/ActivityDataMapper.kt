package velrato.android.activity_core.domain.db.activity

import android.content.ContentValues
import velrato.android.activity_core.domain.db.activity.operation.DeleteActivitiesByLocalId
import velrato.android.activity_core.domain.db.activity.operation.InsertActivities
import velrato.android.activity_core.domain.db.activity.operation.SetPlanDayIndexByLocalId
import velrato.android.activity_core.domain.db.activity.operation.UpdateActivitiesByLocalId
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.common.data.db.DataMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single
import javax.inject.Inject

class ActivityDataMapper @Inject constructor() : DataMapper() {

    @Inject
    lateinit var activityMapper: ActivityMapper

    /**
     * Runs on the caller's dispatcher, unlike the update methods, which switch to IO themselves.
     */
    suspend fun insertAsync(activity: Activity): Int = InsertActivities(listOf(activity)).executeSuspend()

    suspend fun updateByLocalIdAsync(activity: Activity, values: ContentValues? = null): Int =
        withContext(Dispatchers.IO) {
            // A caller-supplied partial set replaces the full mapping, so only those columns
            // change; markAsDeletedAsync relies on this to set DELETED alone.
            val contentValuesToUpdate = values ?: activityMapper.toContentValues(activity)
            UpdateActivitiesByLocalId(activity, contentValuesToUpdate).executeSuspend()
        }

    suspend fun setPlanDayIndexByLocalId(activity: Activity, planDayIndex: Int): Int =
        withContext(Dispatchers.IO) {
            SetPlanDayIndexByLocalId(activity, planDayIndex).executeSuspend()
        }

    suspend fun markAsDeletedAsync(activity: Activity) {
        withContext(Dispatchers.IO) {
            // Mark as to be deleted in local database if activity exists in the backend. If activity does not exist
            // in the backend, it does not make sense to request a deletion for this activity.
            if (activity.remoteId != null) {
                val contentValues = ContentValues().apply {
                    put(ActivityTable.DELETED, 1)
                }
                updateByLocalIdAsync(activity, contentValues)
            } else {
                // Without a remote id there is nothing to delete remotely, so the local row is
                // removed outright instead of being flagged.
                deleteAsync(activity)
            }
        }
    }

    suspend fun markClean(activity: Activity): Int =
        withContext(Dispatchers.IO) {
            val contentValues = ContentValues()
            // Only DIRTY is written; every other column, including DELETED, keeps its stored
            // value.
            contentValues.put(ActivityTable.DIRTY, 0)
            UpdateActivitiesByLocalId(activity, contentValues).executeSuspend()
        }

    suspend fun deleteAsync(activity: Activity) {
        DeleteActivitiesByLocalId(listOf(activity)).executeSuspend()
    }

    suspend fun updateRemoteIdAsync(activity: Activity, remoteId: Long) {
        withContext(Dispatchers.IO) {
            // Non-positive ids are dropped with no write, so the row keeps its old remote id and
            // stays dirty until a later sync supplies a valid one.
            if (remoteId > 0) {
                val values = ContentValues()
                values.put(ActivityTable.REMOTE_ID, remoteId)
                // Clearing DIRTY in the same update as the id means the row is never left with an
                // id but still flagged as pending upload.
                values.put(ActivityTable.DIRTY, 0)

                UpdateActivitiesByLocalId(activity, values).executeSuspend()
            }
        }
    }

    @Deprecated("Use new Coroutines API")
    fun insert(activities: List<Activity>): Single<Int> {
        return InsertActivities(activities).toSingle()
    }

    fun update(activity: Activity): Single<Int> {
        // Writes every mapped column of the activity, overwriting the stored row in full.
        val updateValues = activityMapper.toContentValues(activity)
        return UpdateActivitiesByLocalId(activity, updateValues).toSingle()
    }

    /**
     * Stores whether the activity is linked to the next one in order (a superset); the change is
     * marked for the next sync.
     */
    fun setLinked(activity: Activity, linked: Boolean): Single<Int> {
        activity.linkedToNextInOrder = linked
        activity.touch()
        return update(activity)
    }

    /** Stores the activity's position in its day or linked group; the change is marked for sync. */
    fun updateLinkOrder(activity: Activity, order: Int): Single<Int> {
        activity.order = order
        activity.touch()
        return update(activity)
    }

    @Deprecated("Use markAsDeletedAsync")
    fun markDirty(activity: Activity): Single<Int> {
        // Mark as to be deleted in local database if activity exists in the backend. If activity does not exist
        // in the backend, it does not make sense to request a deletion for this activity.
        return if (activity.remoteId != null) {
            // Same rule as markAsDeletedAsync, but returned as an Rx Single that does nothing
            // until subscribed.
            val contentValues = ContentValues().apply {
                put(ActivityTable.DELETED, 1)
            }
            UpdateActivitiesByLocalId(activity, contentValues).toSingle()
        } else {
            DeleteActivitiesByLocalId(listOf(activity)).toSingle()
        }
    }
}
