/*
 * Query block for FoodPortionRepository.findByLocalFoodDefinitionIdAsync, run on the IO
 * dispatcher. It selects the food_portion rows whose local_food_id equals the given id and maps
 * the cursor into portions.
 */
package velrato.android.common.domain.db.foodportion

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.model.foodportion.FoodPortion
import kotlinx.coroutines.CoroutineScope

internal class FoodPortionRepositoryFindByLocalFoodDefinitionIdAsyncClosure2(
        private val localFoodDefinitionId: Long,
        private val repository: FoodPortionRepository
) : suspend (CoroutineScope) -> List<FoodPortion> {

    override suspend fun invoke(scope: CoroutineScope): List<FoodPortion> {
        val builder = SqlQueryBuilder()
        builder.from(FoodPortionTable.TABLE_NAME)
        builder.where(FoodPortionTable.FOOD_LOCAL_ID)
        builder.equalTo(localFoodDefinitionId)
        val query = builder.build()
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        // This uses the repository's lateinit mapper, so that field must already be assigned when
        // the block runs.
        return repository.mapper.fromCursorToList(cursor)
    }
}
