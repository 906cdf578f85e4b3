/*
 * Removes food definitions that no food instance refers to by local or remote id. It only removes
 * rows whose allowed_to_add_or_edit is 0 and whose club_ID is one of three fixed values.
 */
package velrato.android.common.domain.db.fooddefinition.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionTable
import velrato.android.logging.Logger

class DeleteUnusedPlatformFoodDefinitions : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return try {
            // With the LEFT JOIN, i.date is NULL for a definition that has no matching instance,
            // so the subquery picks those unreferenced definitions.
            database.delete(
                    FoodDefinitionTable.TABLE_NAME,
                    "_id IN (SELECT DISTINCT d._id FROM food_definition d LEFT JOIN food_instance AS i ON (i.local_food_id = d._id OR i.food_id = d.id) WHERE i.date IS NULL AND allowed_to_add_or_edit = 0 AND club_ID IN (0, 19922, 35517))",
                    null
            )
        } catch (throwable: Throwable) {
            // Any failure is recorded and returned as -1 instead of a row count.
            Logger.recordException(throwable)
            -1
        }
    }
}
