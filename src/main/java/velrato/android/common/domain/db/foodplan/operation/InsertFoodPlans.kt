/*
 * Writes a list of food plans one item at a time. Each plan is mapped to column values and stored
 * with replace, so a row whose key conflicts is overwritten instead of rejected.
 */
package velrato.android.common.domain.db.foodplan.operation

import android.content.ContentValues

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.foodplan.FoodPlanTable
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.model.foodplan.FoodPlanMapper

import javax.inject.Inject

class InsertFoodPlans : AsyncDatabaseListTransaction<Any?> {
    @Inject
    lateinit var mapper : FoodPlanMapper

    constructor() : super(null)

    constructor(items : List<*>?) : super(items)

    /**
     * Each item must be a non-null FoodPlan or the cast fails, and the mapper must be injected
     * first. A returned row id such as 7 counts as 1; -1 counts as 0.
     */
    override fun countItem(item : Any?) : Int {
        var rowsAffected = 0
        val plan = item as FoodPlan
        val values: ContentValues? = mapper.foodPlanToValues(plan)
        val row = database.replace(FoodPlanTable.tableName, null, values)
        if (row > 0L) {
            rowsAffected++
        }
        return rowsAffected
    }
}
