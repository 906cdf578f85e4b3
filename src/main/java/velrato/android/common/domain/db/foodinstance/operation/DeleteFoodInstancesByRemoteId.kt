/*
 * Removes food_instance rows one item at a time by matching each item's instanceId against the
 * inst_id column. Every local row sharing that server id is deleted, and the method returns the
 * deleted count.
 */
package velrato.android.common.domain.db.foodinstance.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.domain.model.foodinstance.FoodInstance

/**
 * Deletes food instances from the local DB, by their remote IDs.
 */
class DeleteFoodInstancesByRemoteId(list: List<FoodInstance>? = null) : AsyncDatabaseListTransaction<FoodInstance>(list) {
    override fun executeForItem(item: FoodInstance): Int {
        val instanceId = item.instanceId
        val whereClause = AsyncDatabaseOperation.buildIdSelection("inst_id", instanceId)
        val whereArgs = AsyncDatabaseOperation.longArgs(instanceId)

        // A missing match yields 0 rather than failing.
        return database.delete("food_instance", whereClause, whereArgs)
    }
}
