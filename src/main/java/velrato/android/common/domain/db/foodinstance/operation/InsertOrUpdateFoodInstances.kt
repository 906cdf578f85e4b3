package velrato.android.common.domain.db.foodinstance.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.foodinstance.FoodInstance

/**
 * Inserts or updates food instances in the local database.
 */
class InsertOrUpdateFoodInstances(list: List<FoodInstance>? = null) : AsyncDatabaseListTransaction<FoodInstance>(list) {
    override fun executeForItem(item: FoodInstance): Int {
        val instanceId = item.instanceId
        // A remote ID without a local row ID is rejected before mapping; every other item still
        // fails on the throw below.
        if (instanceId != 0L && item.rowId == 0L) {
            throw NullPointerException()
        }
        // The mapper is never initialized, so the item cannot be mapped.
        throw UninitializedPropertyAccessException("lateinit property mapper has not been initialized")
    }
}
