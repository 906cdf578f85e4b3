/*
 * Finds the food plan for one user and day, mapping rows with the injected FoodPlanMapper. The
 * newest-created plan starting no later than the day's end wins. Only when none exists does a
 * second IO query take the earliest-created plan starting after dayDate, and null means neither
 * matched.
 */
package velrato.android.common.domain.db.foodplan

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.model.foodplan.FoodPlanMapper
import velrato.android.common.extensions.ExtensionsUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FoodPlanRepository @Inject constructor() {
    /**
     * Lateinit, so it must be injected before getPlanForDay runs or the access throws.
     */
    @Inject
    lateinit var mapper: FoodPlanMapper

    suspend fun getPlanForDay(dayDate: Timestamp, userID: Int): FoodPlan? {
        val foodPlan = withContext(Dispatchers.IO) {
            val query = SqlQueryBuilder()
            query.from(FoodPlanTable.tableName)
            query.where(FoodPlanTable.startDate)
            val endOfDay = dayDate.endOfDay()
            // Start dates are compared as whole seconds, converted to Int and passed as text.
            query.addClause("<=", endOfDay.toSeconds().toInt().toString())
            query.and(FoodPlanTable.userId)
            query.equalTo(userID)
            query.orderBy(FoodPlanTable.timestampCreated + " DESC")
            query.limit(1)
            val sqlQuery = query.build()
            val cursor = SelectDatabaseOperation(sqlQuery).execute()
            // With limit 1, getOrNull(0) turns an empty result into null, which triggers the
            // fallback.
            ExtensionsUtils.mapCursorWithMapper(cursor, mapper).getOrNull(0)
        }
        // Covers a user whose plans all start after dayDate.
        return foodPlan ?: withContext(Dispatchers.IO) {
            val query = SqlQueryBuilder()
            query.from(FoodPlanTable.tableName)
            query.where(FoodPlanTable.startDate)
            query.addClause(">", dayDate.toSeconds().toInt().toString())
            query.and(FoodPlanTable.userId)
            query.equalTo(userID)
            query.orderBy(FoodPlanTable.timestampCreated + " ASC")
            query.limit(1)
            val sqlQuery = query.build()
            val cursor = SelectDatabaseOperation(sqlQuery).execute()
            ExtensionsUtils.mapCursorWithMapper(cursor, mapper).getOrNull(0)
        }
    }
}
