package velrato.android.common.domain.db.foodportion.operation

import android.content.ContentValues

import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.foodportion.FoodPortion

/**
 * Sets the given remote ID for a food portion, also marking it clean.
 */
class SetRemoteId(
        private val foodPortion: FoodPortion,
        private val remoteId: Long) : AsyncDatabaseTransaction() {

    /**
     * @return The number of updated rows, or 0 if the remote ID is not positive.
     */
    public override fun countRows(): Int {
        // A non-positive ID is treated as not yet assigned, so the row stays dirty and nothing is
        // written.
        if (this.remoteId <= 0L) {
            return 0
        }

        val values = ContentValues()
        // The remote ID, the edit timestamp and the cleared dirty flag go out in one update, so
        // the row is never marked clean without its remote ID.
        values.put("portion_id", remoteId)
        values.put("timestamp_edit", Timestamp.now().toSeconds())
        // Clearing dirty keeps this portion out of the next upload.
        values.put("dirty", 0)

        val selection = AsyncDatabaseOperation.buildIdSelection(
                "_id", foodPortion.rowId)
        val selectionArgs = AsyncDatabaseOperation.longArgs(foodPortion.rowId)

        return database.update("food_portion", values, selection, selectionArgs)
    }

}
