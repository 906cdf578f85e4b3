/*
 * Holds the equipment name and keys column names given at construction, plus an
 * ActivityEquipmentMapper created new for each instance.
 */
package velrato.android.ui.activity.domain.model.selmero

import android.content.Context
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipmentMapper

class MapCursorToEquipmentItems(context: Context, val equipmentNameColumnName: String, val equipmentKeysColumnName: String) {
    val equipmentMapper: ActivityEquipmentMapper = ActivityEquipmentMapper()
}
