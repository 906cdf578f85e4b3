/*
 * Runs raw SQL for plan instances and maps each row to a WorkoutHistoryItem. It then fills each
 * item's activity counts with a second query per item. Only items that end up with at least one
 * non-deleted activity are returned, so plans without activities never reach the history list.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.extensions.mapCursorWithMapper
import javax.inject.Inject

class WorkoutHistoryItemRepository @Inject constructor() : Repository<WorkoutHistoryItem>() {

    @Inject
    lateinit var mapper: WorkoutHistoryItemMapper

    suspend fun addActivityDataToItem(item: WorkoutHistoryItem?) {
        if (item == null) return

        // An activity counts toward an instance if it references the instance by remote id or by
        // local row id. Example: with planInstanceId 42 and rowId 7, the query counts rows whose
        // plan inst id is 42 or whose local id is 7. Five such rows, two of them done, give a
        // total of 5 and a done count of 2.
        val sql = "SELECT COUNT(*) AS total_activities, SUM(${ActivityTable.doneColumn}) AS done_activities" +
                " FROM ${ActivityTable.tableName}" +
                " WHERE (${ActivityTable.planInstIdColumn} = ${item.planInstanceId}" +
                " OR ${ActivityTable.planInstLocalIdColumn} = ${item.rowId})" +
                " AND ${ActivityTable.deletedColumn} = 0"

        val cursor = SelectDatabaseOperation(SqlQueryBuilder().apply { raw(sql) }.build()).executeSuspend() as Cursor

        if (cursor.moveToFirst()) {
            item.doneActivities = CursorHelper.getInt(cursor, "done_activities")
            item.totalActivities = CursorHelper.getInt(cursor, "total_activities")
        }

        cursor.close()
    }

    suspend fun queryWorkoutHistoryItems(query: String): List<WorkoutHistoryItem> {
        val cursor = SelectDatabaseOperation(SqlQueryBuilder().apply { raw(query) }.build()).executeSuspend() as Cursor

        val items = cursor.mapCursorWithMapper(mapper)

        items.forEachParallel {
            addActivityDataToItem(it)
        }

        val withoutEmpty: MutableList<WorkoutHistoryItem> = mutableListOf()

        for (item in items) {
            if (item.totalActivities > 0) {
                withoutEmpty += item
            }
        }

        return withoutEmpty
    }

}
