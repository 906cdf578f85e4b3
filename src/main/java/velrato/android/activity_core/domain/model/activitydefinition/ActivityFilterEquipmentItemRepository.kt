/*
 * Runs an activity-definition query on the IO dispatcher and turns the equipment columns of every
 * returned row into one list of equipment filter items, sorted and all unselected. The caller's
 * ActivityQueryBuilder supplies the SQL, a RawDatabaseOperation runs it, and
 * ActivityEquipmentMapper splits each row's equipment values and keys into entries. The injected
 * context must be set before findEquipmentList is called, since rows without equipment need it to
 * load the title.
 */
package velrato.android.activity_core.domain.model.activitydefinition

import android.content.Context
import android.database.Cursor
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityQueryBuilder
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityFilterEquipmentItemRepository @Inject constructor() : Repository<FilterEquipmentItem>() {

    @Inject
    lateinit var context: Context


    suspend fun findEquipmentList(queryBuilder: ActivityQueryBuilder): List<FilterEquipmentItem> = withContext(Dispatchers.IO) {
        val sql = queryBuilder.buildSql()
        val operation: AsyncDatabaseOperation<Cursor> = RawDatabaseOperation(sql)
        val cursor: Cursor = operation.runOperation()
        // A set, so equipment that appears in many rows is listed once, as far as
        // ActivityEquipment's equality treats the entries as equal.
        val equipment: MutableSet<ActivityEquipment> = mutableSetOf()
        while (cursor.moveToNext()) {
            val equipmentValue = CursorHelper.getString(cursor, ActivityDefinitionTable.EQUIPMENT)
            val equipmentKey = CursorHelper.getString(cursor, ActivityDefinitionTable.EQUIPMENT_KEYS)
            val equipmentList = ActivityEquipmentMapper.toEquipmentList(equipmentValue, equipmentKey)
            if (equipmentList.isEmpty()) {
                // Activities without any equipment are grouped under a single entry
                equipment.add(ActivityEquipment("without_equipment", context.getString(FilterEquipmentItem.titleNoneResId)))
            } else {
                equipment.addAll(equipmentList)
            }
        }
        // Closed once every row has been read; the sorting and mapping below work only on the
        // collected set.
        cursor.close()
        // Sorted by display name, then by technical name to order entries that share a name, e.g.
        // two "Bench" items with keys "a" and "b" come out "a" first.
        equipment
            .toList()
            .sortedWith(compareBy({ it.name }, { it.technicalName }))
            .map { activityEquipment ->
                FilterEquipmentItem(
                    key = activityEquipment.technicalName,
                    name = activityEquipment.name,
                    isSelected = false,
                )
            }
    }
}
