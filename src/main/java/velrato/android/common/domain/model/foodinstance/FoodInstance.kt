/*
 * Holds one logged food entry as a SyncableObject. It pairs server ids (instanceId, foodId,
 * portionId) with local row ids (rowId, localFoodId, localPortionId), and carries deleted and
 * dirty flags for syncing. FoodInstanceMapper builds it from cursor rows or JSON and turns it back
 * into ContentValues. Only rowId and localFoodId can be reassigned after construction.
 */
package velrato.android.common.domain.model.foodinstance

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.movetolibrary.SyncableObject

class FoodInstance(var rowId: Long,
                   val instanceId: Long,
                   val foodId: String?,
                   var localFoodId: Long,
                   val date: Timestamp,
                   val timestampEdit: Timestamp,
                   val portionId: Int,
                   val localPortionId: Long,
                   val amount: Double?,
                   val eaten: Boolean,
                   val eatTime: Long,
                   val weight: Double,
                   val deleted: Boolean,
                   val dirty: Boolean,
                   val clientId: String?) : SyncableObject() {

    companion object {}
}
