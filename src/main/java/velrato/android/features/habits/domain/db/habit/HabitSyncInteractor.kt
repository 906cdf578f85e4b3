/*
 * Finds habit rows waiting to be sent and stores when habits were last synced. Both queries select
 * rows with dirty = 1 from the habit table and split them on remote_id, so each dirty row lands in
 * exactly one of the two lists. HabitMapper turns the rows into Habit objects. The sync time lives
 * in syncPrefs under the "habit" key, which the getter and setter share.
 */
package velrato.android.features.habits.domain.db.habit

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.extensions.mapCursorWithMapper
import velrato.android.features.habits.domain.model.habit.Habit
import javax.inject.Inject

public class HabitSyncInteractor @Inject constructor() : SyncableObjectInteractor<Habit>() {
    /**
     * Returns dirty rows that have no remote_id yet.
     */
    override suspend fun findUnsynced(): List<Habit> {
        return SelectDatabaseOperation(
                SqlQueryBuilder()
                    .from("habit")
                    .where("remote_id")
                    .isNull()
                    .and("dirty")
                    .equalTo(1)
                    .build()
            )
                .executeSuspend()
            .mapCursorWithMapper(HabitMapper)
    }

    override suspend fun findUpdated(): List<Habit> {
        return SelectDatabaseOperation(
                SqlQueryBuilder()
                    .from("habit")
                    .where("remote_id")
                    .isNotNull()
                    .and("dirty")
                    .equalTo(1)
                    .build()
            )
                .executeSuspend()
            .mapCursorWithMapper(HabitMapper)
    }

    /** The time of the last habit sync, as [setSyncTimestamp] stored it; 0 before the first. */
    fun getLastSyncTimestamp(): Long = VelratoAppBase.syncPrefs.getLong("habit")

    /**
     * parentId is ignored, and passing 0 makes getLastSyncTimestamp report that no sync has
     * happened.
     */
    override fun setSyncTimestamp(timestamp: Long, parentId: Long?) {
        VelratoAppBase.syncPrefs.setLong(timestamp, "habit")
    }
}
