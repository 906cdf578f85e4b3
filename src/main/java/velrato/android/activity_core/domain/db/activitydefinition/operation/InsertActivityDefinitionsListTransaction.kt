/*
 * Writes each given activity definition into the definitions table, replacing any row it conflicts
 * with, and then rebuilds that definition's instruction rows from its instruction list. The mapper
 * is field-injected, so it must be set before the transaction calls countItem, or the lateinit
 * access throws.
 */
package velrato.android.activity_core.domain.db.activitydefinition.operation

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionTable
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import javax.inject.Inject

class InsertActivityDefinitionsListTransaction : AsyncDatabaseListTransaction<ActivityDefinition> {

    @Inject lateinit var activityDefinitionMapper: ActivityDefinitionMapper

    constructor() : super(emptyList())

    constructor(list: List<ActivityDefinition>?) : super(list ?: emptyList())

    override fun countItem(definition: ActivityDefinition): Int {
        val contentValues = activityDefinitionMapper.toContentValues(definition)
        // CONFLICT_REPLACE overwrites a definition that is already stored instead of failing the
        // insert; insertWithOnConflict returns -1 on error.
        val rowId = database.insertWithOnConflict(
                ActivityDefinitionTable.TABLE_NAME,
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE)

        // Instructions are only touched once the definition row was written, so a failed insert
        // leaves the old instructions in place.
        if (rowId > 0) {
            // delete old instructions first
            val where = AsyncDatabaseOperation.buildIdSelection(ActivityInstructionTable.ACTIVITY_DEFINITION_ID_COLUMN, definition.remoteId)
            val whereArgs = AsyncDatabaseOperation.longArgs(definition.remoteId)
            // Clearing first keeps instruction rows from piling up when the same definition is
            // inserted again.
            database.delete(ActivityInstructionTable.TABLE_NAME, where, whereArgs)

            // now insert all new instructions
            val instructions = definition.instructions
            for (i in 0..instructions.size - 1) {
                val instruction = instructions.get(i)
                val insertValues = ContentValues()
                insertValues.put(ActivityDefinitionTable.ID, definition.remoteId)
                insertValues.put(ActivityInstructionTable.DESCRIPTION_COLUMN, instruction.description)
                database.insert(ActivityInstructionTable.TABLE_NAME, null, insertValues)
            }
        }

        // Each definition counts as at most one row, however many instructions it carries.
        return if (rowId > 0) 1 else 0
    }
}
