/*
 * Finds the local food plans that still need uploading, and records when food plan sync last ran.
 * findUnsynced builds a query on the food plan table and runs it on the IO dispatcher. It then
 * turns each cursor row into a FoodPlan with the injected mapper, which must be set before the
 * call. setSyncTimestamp stores the time under the table name, which is the same key
 * FoodPlanSyncTask reads to decide whether to clear all plans first.
 */
package velrato.android.common.domain.sync.task.foodplan

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.db.foodplan.FoodPlanTable
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.model.foodplan.FoodPlanMapper
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FoodPlanSyncInteractor @Inject constructor() : SyncableObjectInteractor<FoodPlan>() {

    @Inject lateinit var mapper: FoodPlanMapper

    override suspend fun findUnsynced() : List<FoodPlan> = withContext(Dispatchers.IO) {
        // food plans without a remote id or marked dirty, oldest edit first
        val builder = SqlQueryBuilder()
        builder.from(FoodPlanTable.tableName)
        // A row that has a null remote id and is also dirty matches both conditions but is still
        // returned once, since the query is a single OR filter.
        builder.where(FoodPlanTable.remoteId)
        builder.isNull()
        builder.or(FoodPlanTable.dirty)
        builder.equalTo(1)
        builder.orderBy(FoodPlanTable.timestampEdit)
        val query = builder.build()

        val cursor = SelectDatabaseOperation(query).executeSuspend()
        cursor.mapCursorWithMapper(mapper)
    }

    override fun setSyncTimestamp(timestamp: Long, clubId: Long?) {
        VelratoAppBase.getSyncPrefs().putSyncTime(timestamp, FoodPlanTable.tableName)
    }
}
