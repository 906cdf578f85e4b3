/*
 * Builds the workout filter's equipment options from the workouts stored in the database. findAll
 * runs the plan-definition query with an empty WorkoutFilter and reads each row's equipment name
 * and key columns. It merges the parsed equipment into a set, so equal entries shared by many
 * workouts appear once. The list opens with a fixed none option, followed by the collected
 * equipment in the comparator's order.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model

import android.content.Context
import android.database.Cursor
import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.activity_core.domain.db.elralor.WorkoutQueryBuilder
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipment
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipmentMapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.ui.activity.domain.model.selmero.MapCursorToEquipmentItems
import velrato.android.ui.activity.domain.model.selmero.MapCursorToEquipmentItemsFromCursorInlinedSortedByClosure
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class WorkoutFilterEquipmentItemRepository @Inject constructor() : Repository<WorkoutFilterEquipmentItem>() {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var elraLorRepository: ElraLorRepository

    /**
     * Both lateinit fields must be injected before this runs. The cursor is read to its end and
     * closed before any sorting happens.
     */
    suspend fun findAll(): List<FilterEquipmentItem> {
        val cur: Cursor = RawDatabaseOperation(
            elraLorRepository.buildQuery(WorkoutFilter(), null, WorkoutQueryBuilder.ResultType.PLAN_DEFINITION),
        ).executeSuspend()

        val mapCursor = MapCursorToEquipmentItems(
            context,
            ElraLorTable.equipmentColumn,
            ElraLorTable.equipmentKeysColumn,
        )

        val result: MutableList<FilterEquipmentItem> = mutableListOf()
        // The none option goes in before the loop, so it leads the list even when the query
        // returns no rows.
        result.add(FilterEquipmentItem("without_equipment", context.getString(R.string.filter_option_equipment_none), false))
        val equipmentList = mutableSetOf<ActivityEquipment>()
        while (cur.moveToNext()) {
            val equipmentName = CursorHelper.getString(cur, mapCursor.equipmentNameColumnName)
            val equipmentKeys = CursorHelper.getString(cur, mapCursor.equipmentKeysColumnName)
            // One row can yield several equipment entries, and the set keeps one of each equal
            // entry across all rows.
            equipmentList.addAll(ActivityEquipmentMapper.toEquipmentList(equipmentName, equipmentKeys))
        }
        cur.close()

        equipmentList
            .toList()
            .sortedWith(
                MapCursorToEquipmentItemsFromCursorInlinedSortedByClosure(),
            ).forEach {
                // Each item takes the same shape as the none option: technical name first, display
                // name second, false third.
                result.add(FilterEquipmentItem(it.technicalName, it.name, false))
            }

        return result
    }
}
