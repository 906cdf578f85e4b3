package velrato.android.common.domain.db.foodportion.operation

import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.model.foodportion.FoodPortion

/**
 * Deletes the given food portion from the local DB.
 *
 * @param foodPortion The [FoodPortion] to be deleted.
 */
class DeleteFoodPortion(private val foodPortion: FoodPortion) : AsyncDatabaseTransaction() {
    /**
     * @return The number of deleted rows.
     */
    public override fun countRows(): Int {
        // Matches on the local _id, not the remote portion_id, so portions never synced can still
        // be deleted.
        val selection = AsyncDatabaseOperation.buildIdSelection(
                "_id", foodPortion.rowId)
        val selectionArgs = AsyncDatabaseOperation.longArgs(foodPortion.rowId)

        // Returns 0 when no row has this local ID.
        return database.delete("food_portion", selection, selectionArgs)
    }
}
