/*
 * Converts rows of the training-session/activity link table to and from TrainingSessionActivity
 * objects. It also builds those link objects from a session's activities. fromCursor reads the
 * session guid and both activity-instance ids by column name. toContentValues delegates to
 * entityToContentValues, which writes the same three columns. The two directions therefore
 * round-trip one row.
 */
package velrato.android.activity_core.trainingsessions.db

import android.content.ContentValues
import android.database.Cursor
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.model.TrainingSessionActivity
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper

object TrainingSessionActivityMapper : Mapper(), Mapper.ContentValuesMapper<TrainingSessionActivity>, Mapper.CursorMapper<TrainingSessionActivity> {

    override fun fromCursor(cursor: Cursor): TrainingSessionActivity {
        // The guid is required: a row with a NULL guid makes the !! throw.
        val guid = CursorHelper.getString(cursor, TrainingSessionActivityTable.COLUMN_TRAINING_SESSION_GUID)!!
        // Both ids are read as nullable, so an activity known only locally or only remotely still
        // maps.
        val localId = CursorHelper.getLongOrNull(cursor, TrainingSessionActivityTable.COLUMN_ACTIVITY_INSTANCE_LOCAL_ID)
        val remoteId = CursorHelper.getLongOrNull(cursor, TrainingSessionActivityTable.COLUMN_ACTIVITY_INSTANCE_REMOTE_ID)

        return TrainingSessionActivity(guid, localId, remoteId)
    }

    override fun toContentValues(item: TrainingSessionActivity): ContentValues {
        // Kept as one path so the interface method and direct callers write identical columns.
        return entityToContentValues(item)
    }

    /**
     * One link row per activity of the session, by the activity's local and remote id.
     */
    fun fromTrainingSessionActivity(activities: List<Activity>, guid: String): List<TrainingSessionActivity> =
        activities.map { TrainingSessionActivity(guid, it.localId, it.remoteId) }

    fun entityToContentValues(entity: TrainingSessionActivity): ContentValues {
        val cv = ContentValues()
        // A null id is stored as SQL NULL in its column.
        cv.put(TrainingSessionActivityTable.COLUMN_TRAINING_SESSION_GUID, entity.guid)
        cv.put(TrainingSessionActivityTable.COLUMN_ACTIVITY_INSTANCE_LOCAL_ID, entity.activityInstanceLocalId)
        cv.put(TrainingSessionActivityTable.COLUMN_ACTIVITY_INSTANCE_REMOTE_ID, entity.activityInstanceRemoteId)

        return cv
    }
}
