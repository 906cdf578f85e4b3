/*
 * Runs inside withContext(Dispatchers.IO), started by FoodInstanceDataMapper.setRemoteIdAsync. It
 * writes the server id into inst_id and sets dirty to 0 on the row whose _id is the instance's
 * rowId, then returns the update's count. For example, remoteId 42 and rowId 7 set inst_id to 42
 * on row 7.
 */
package velrato.android.common.domain.db.foodinstance

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.domain.db.foodinstance.operation.UpdateFoodInstance
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope

internal class FoodInstanceDataMapperSetRemoteIdAsyncClosure2(
    private val remoteId: Long,
    private val instance: FoodInstance,
    private val mapper: FoodInstanceDataMapper
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        // Validate remoteId
        if (remoteId <= 0) {
            // The method only logs here and does not stop, so a remoteId of 0 is still written.
            Logger.recordException(Throwable("Invalid food instance remote id : " + remoteId.toString()))
        }

        // Build values
        val values = ContentValues()
        values.put("inst_id", remoteId)
        values.put("dirty", 0)

        // Build value criteria
        val rowIdentifier = instance.rowId
        // The row is matched by its local _id, with rowId passed as a bound argument, so only that
        // one row is updated.
        val whereClause = AsyncDatabaseOperation.buildIdSelection("_id", rowIdentifier)
        val whereArgs = AsyncDatabaseOperation.longArgs(rowIdentifier)

        //Eventually execute op
        val operation: AsyncDatabaseOperation<Int> = UpdateFoodInstance(values, whereClause, whereArgs)
        return operation.executeSuspend()
    }
}
