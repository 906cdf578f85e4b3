/*
 * Holds one food portion's values and dirty flag; the local food key and row key are set after
 * construction, not through the constructor.
 */
package velrato.android.common.domain.model.foodportion

import velrato.android.common.domain.sync.movetolibrary.SyncableObject

class FoodPortion(val portionId: Int, val name: String, val weight: Int, val amount: Double, val unit: String, val isDefault: Boolean, val isDirty: Boolean) : SyncableObject() {
    var localFoodId: Long = 0
    var rowId: Long = 0

    companion object {
        const val LIMIT = 99
    }
}
