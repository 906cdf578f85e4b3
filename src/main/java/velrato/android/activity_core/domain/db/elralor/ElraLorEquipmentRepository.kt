/*
 * Gathers the distinct equipment names and equipment keys used by a plan's activities. The query
 * closure runs the select and passes the cursor to fromCursor, which reads each row's comma
 * separated values into two sorted, de-duplicated lists.
 */
package velrato.android.activity_core.domain.db.elralor

import android.database.Cursor
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.Repository
import java.util.TreeSet
import javax.inject.Inject

class ElraLorEquipmentRepository @Inject constructor() : Repository<ElraLorEquipmentRepository.Result?>() {

    /**
     * The two lists are filled and sorted independently, so an index into equipment does not point
     * to the matching entry in equipmentKeys.
     */
    class Result(
        val equipment: MutableList<String?>,
        val equipmentKeys: MutableList<String?>
    )

    companion object {
        fun fromCursor(cursor: Cursor): Result {
            // A TreeSet drops duplicates and keeps the values in natural string order.
            var equipmentTree = TreeSet<String?>()
            var equipmentKeysTree = TreeSet<String?>()

            while (cursor.moveToNext()) {
                val equipment = CursorHelper.getString(cursor, ActivityDefinitionTable.EQUIPMENT)
                val equipmentKeys = CursorHelper.getString(cursor, ActivityDefinitionTable.EQUIPMENT_KEYS)
                if (equipment != null) {
                    // Names are split on comma plus space, while keys below are split on a bare
                    // comma.
                    if(equipment.contains(", ")) {
                        equipmentTree.addAll(equipment.split(", "))
                    } else {
                        equipmentTree.add(equipment)
                    }
                }
                if (equipmentKeys != null) {
                    if(equipmentKeys.contains(",")) {
                        equipmentKeysTree.addAll(equipmentKeys.split(","))
                    } else {
                        equipmentKeysTree.add(equipmentKeys)
                    }
                }
            }

            // The cursor is closed here, so callers cannot read it after this returns.
            cursor.close()

            // Example: rows "Mat, Rope" and "Mat" give equipment ["Mat", "Rope"].
            return Result(equipmentTree.toMutableList(), equipmentKeysTree.toMutableList())
        }
    }
}
