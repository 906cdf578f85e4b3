/*
 * Applies caller-built column values to every food_instance row matching the given where clause
 * and arguments, returning the changed count.
 */
package velrato.android.common.domain.db.foodinstance.operation

import android.content.ContentValues

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class UpdateFoodInstance(
        val values: ContentValues,
        val whereClause: String,
        val whereArgs: Array<String>
) : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        return database.update("food_instance", values, whereClause, whereArgs)
    }
}
