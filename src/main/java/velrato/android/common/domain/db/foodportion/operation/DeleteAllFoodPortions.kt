package velrato.android.common.domain.db.foodportion.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

/**
 * Deletes all food portions in the local DB.
 */
class DeleteAllFoodPortions : AsyncDatabaseTransaction() {
    /**
     * @return The number of deleted rows.
     */
    public override fun countRows(): Int {
        // A null where clause makes Android's SQLiteDatabase.delete remove every row and return
        // the count of rows removed.
        return database.delete("food_portion", null, null)
    }
}
