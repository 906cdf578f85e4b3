/*
 * Deletes each given activity definition row, matched on its remote id, together with every
 * instruction row that refers to that id. The list transaction hands over one definition at a time
 * through countItem.
 */
package velrato.android.activity_core.domain.db.activitydefinition.operation

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionTable
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation

class DeleteActivityDefinitions : AsyncDatabaseListTransaction<ActivityDefinition> {

    constructor() : super(emptyList())

    /**
     * A null list is treated as empty, so the transaction then has nothing to delete.
     */
    constructor(activityDefinitions: List<ActivityDefinition>?) : super(activityDefinitions ?: emptyList())

    override fun countItem(definition: ActivityDefinition): Int {
        val defWhere = AsyncDatabaseOperation.buildIdSelection(ActivityDefinitionTable.ID, definition.remoteId)
        val defWhereArgs = AsyncDatabaseOperation.longArgs(definition.remoteId)
        val rowsDeleted = database.delete(ActivityDefinitionTable.TABLE_NAME, defWhere, defWhereArgs)

        // delete the instructions of the definition too
        val instuctionWhere = AsyncDatabaseOperation.buildIdSelection(ActivityInstructionTable.ACTIVITY_DEFINITION_ID_COLUMN, definition.remoteId)
        val instructionWhereArgs = AsyncDatabaseOperation.longArgs(definition.remoteId)
        database.delete(ActivityInstructionTable.TABLE_NAME, instuctionWhere, instructionWhereArgs)

        // Only definition rows are counted. Instruction rows removed alongside are not added, so a
        // definition with three instructions still yields 1.
        return rowsDeleted
    }
}
