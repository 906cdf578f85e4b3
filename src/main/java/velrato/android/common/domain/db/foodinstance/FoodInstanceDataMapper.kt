package velrato.android.common.domain.db.foodinstance

import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.db.foodinstance.operation.DeleteAllFoodInstances
import velrato.android.common.domain.db.foodinstance.operation.DeleteFoodInstancesByLocalId
import velrato.android.common.domain.db.foodinstance.operation.DeleteFoodInstancesByRemoteId
import velrato.android.common.domain.db.foodinstance.operation.InsertFoodInstances
import velrato.android.common.domain.db.foodinstance.operation.InsertOrUpdateFoodInstances
import velrato.android.common.domain.model.foodinstance.FoodInstance
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gives food instances their own injectable type; its members run the food instance operations.
 */
class FoodInstanceDataMapper @Inject constructor() : DataMapper() {

    /** Removes the given instances by their remote id (inst_id); returns the rows deleted. */
    suspend fun deleteFoodInstances(foodInstances: List<FoodInstance>): Int =
        DeleteFoodInstancesByRemoteId(foodInstances).executeSuspend()

    /** Removes the given instances by their local row id; returns the rows deleted. */
    suspend fun deleteFoodInstancesByLocalId(foodInstances: List<FoodInstance>): Int =
        DeleteFoodInstancesByLocalId(foodInstances).executeSuspend()

    suspend fun deleteAllFoodInstances(): Int = DeleteAllFoodInstances().executeSuspend()

    /** Inserts the instances that are new and updates the ones already stored. */
    suspend fun saveModels(foodInstances: List<FoodInstance>): Int =
        InsertOrUpdateFoodInstances(foodInstances).executeSuspend()

    suspend fun insertFoodInstances(foodInstances: List<FoodInstance>): Int =
        InsertFoodInstances(foodInstances).executeSuspend()

    /** Stores the id the server gave the instance, which also marks it clean. */
    suspend fun setRemoteIdAsync(instance: FoodInstance, remoteId: Long): Int =
        withContext(Dispatchers.IO, FoodInstanceDataMapperSetRemoteIdAsyncClosure2(remoteId, instance, this))
}
