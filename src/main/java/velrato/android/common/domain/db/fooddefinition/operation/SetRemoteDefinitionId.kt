/*
 * Stores the remote id and url id, and the image URL when given, on an already saved definition
 * found by its local _id. It also clears that definition's dirty flag and returns the number of
 * rows updated.
 */
package velrato.android.common.domain.db.fooddefinition.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionTable
import velrato.android.common.domain.model.fooddefinition.FoodDefinition

class SetRemoteDefinitionId(val localFoodDefinition: FoodDefinition, val remoteId: String, val urlId: String, val imageUrl: String?) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        // An empty remote id writes nothing and reports 0 rows.
        if (remoteId.isEmpty()) {
            return 0
        }
        val values = ContentValues()
        values.put("id", remoteId)
        values.put("url_id", urlId)
        values.put("dirty", 0)
        // A null or blank image URL leaves the stored image column as it is.
        if (!imageUrl.isNullOrBlank()) {
            values.put("image", imageUrl)
        }
        val localId = localFoodDefinition.localId
        val where = AsyncDatabaseOperation.buildIdSelection("_id", localId)
        val args = AsyncDatabaseOperation.longArgs(localId)
        return database.update(FoodDefinitionTable.TABLE_NAME, values, where, args)
    }
}
