/*
 * Deletes food portions and records the remote id the server gave one, using suspending database
 * operations. Deletion is moved onto the IO dispatcher through a separate closure class. Setting
 * the remote id writes the portion first and then its food instances, so both carry the same
 * server id.
 */
package velrato.android.common.domain.db.foodportion

import android.content.ContentValues
import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.db.foodinstance.FoodInstanceDataMapper
import velrato.android.common.domain.db.foodinstance.operation.UpdateFoodInstance
import velrato.android.common.domain.db.foodportion.operation.SetRemoteId
import velrato.android.common.domain.model.foodportion.FoodPortion
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FoodPortionDataMapper @Inject constructor() : DataMapper() {

    @Inject lateinit var foodInstanceDataMapper: FoodInstanceDataMapper

    suspend fun deletePortion(portion: FoodPortion): Int {
        return withContext(Dispatchers.IO, FoodPortionDataMapperDeletePortionClosure2(portion))
    }

    suspend fun setRemoteId(portion: FoodPortion, remoteId: Long) {
        // Update portion
        SetRemoteId(portion, remoteId).executeSuspend()

        // Update remote IDs of children.
        val values = ContentValues()
        // Food instances point at the portion by local row id, and this copies the server id into
        // their portion_id column. The two writes are separate operations, so if this one throws,
        // the portion already holds the id.
        values.put("portion_id", remoteId)
        UpdateFoodInstance(
                values,
                buildIdSelection("local_portion_id", portion.rowId),
                toSelectionArgs(portion.rowId)
        ).executeSuspend()
    }
}
