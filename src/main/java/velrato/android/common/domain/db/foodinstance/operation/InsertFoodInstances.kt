package velrato.android.common.domain.db.foodinstance.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.foodinstance.FoodInstance

/**
 * Inserts food instances to the local DB.
 */
class InsertFoodInstances(list: List<FoodInstance>? = null) : AsyncDatabaseListTransaction<FoodInstance>(list) {
    /**
     * Always throws, so no item is ever inserted and the list transaction fails on its first item.
     */
    override fun executeForItem(item: FoodInstance): Int {
        // The mapper is never initialized, so the item cannot be mapped.
        throw UninitializedPropertyAccessException("lateinit property mapper has not been initialized")
    }
}
