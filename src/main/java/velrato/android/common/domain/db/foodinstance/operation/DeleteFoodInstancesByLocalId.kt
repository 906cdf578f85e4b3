/*
 * Removes food_instance rows one item at a time. Each item's rowId is matched against the
 * BaseColumns._ID column, and the method returns how many rows that delete removed.
 */
package velrato.android.common.domain.db.foodinstance.operation

import android.provider.BaseColumns

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.domain.model.foodinstance.FoodInstance

/**
 * Deletes food instances from the local DB, by their local IDs.
 */
class DeleteFoodInstancesByLocalId(list: List<FoodInstance>? = null) : AsyncDatabaseListTransaction<FoodInstance>(list) {
    override fun executeForItem(item: FoodInstance): Int {
        val rowId = item.rowId
        val whereClause = AsyncDatabaseOperation.buildIdSelection(BaseColumns._ID, rowId)
        val whereArgs = AsyncDatabaseOperation.longArgs(rowId)
        // Returns 0 when no row carries that id.
        return database.delete("food_instance", whereClause, whereArgs)
    }
}
