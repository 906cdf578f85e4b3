package velrato.android.common.domain.db.foodinstance.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

/**
 * Deletes all food instances from the local Database.
 */
class DeleteAllFoodInstances : AsyncDatabaseTransaction() {
    /**
     * Passing a null where clause deletes every row, and the returned count is the number of rows
     * removed.
     */
    override fun countRows(): Int {
        return database.delete("food_instance", null, null)
    }
}
