/*
 * Deletes each given food definition by its local _id, one list item at a time inside the list
 * transaction. It returns the number of rows removed for each item.
 */
package velrato.android.common.domain.db.fooddefinition.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionTable
import velrato.android.common.domain.model.fooddefinition.FoodDefinition

class DeleteFoodDefinitions(foodDefinitions: MutableList<FoodDefinition>) : AsyncDatabaseListTransaction<FoodDefinition>(foodDefinitions) {

    override fun processItem(item: FoodDefinition): Int {
        val definition = item
        val localId = definition.localId
        // Only the local id is matched; the remote id is not used, and portion or barcode rows are
        // not touched by this operation.
        val where = AsyncDatabaseOperation.buildIdSelection("_id", localId)
        val args = AsyncDatabaseOperation.longArgs(localId)
        return database.delete(FoodDefinitionTable.TABLE_NAME, where, args)
    }
}
