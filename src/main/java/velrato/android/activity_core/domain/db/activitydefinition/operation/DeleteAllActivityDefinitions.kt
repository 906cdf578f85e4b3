package velrato.android.activity_core.domain.db.activitydefinition.operation

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllActivityDefinitions : AsyncDatabaseTransaction() {

    /**
     * Instructions are cleared before definitions. Only the number of definition rows removed is
     * returned.
     */
    override fun countRows(): Int {
        // We don't have to pass in a where clause here since we want to delete everything.
        database.delete(ActivityInstructionTable.TABLE_NAME, null, null)
        return database.delete(ActivityDefinitionTable.TABLE_NAME, null, null)
    }
}
