/*
 * Query block for FoodPortionRepository.findByLocalPortionId, run on the IO dispatcher. It selects
 * the food_portion rows whose _id equals the given local id and maps them into portions.
 */
package velrato.android.common.domain.db.foodportion

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.model.foodportion.FoodPortion
import kotlinx.coroutines.CoroutineScope

internal class FoodPortionRepositoryFindByLocalPortionIdClosure2(
        private val localPortionId: Long,
        private val repository: FoodPortionRepository
) : suspend (CoroutineScope) -> List<FoodPortion> {

    override suspend fun invoke(scope: CoroutineScope): List<FoodPortion> {
        val builder = SqlQueryBuilder()
        builder.from(FoodPortionTable.TABLE_NAME)
        builder.where(FoodPortionTable.ROW_ID)
        builder.equalTo(localPortionId)
        val query = builder.build()
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        // The match comes back as a list, not a single portion, and the repository's lateinit
        // mapper must be set by now.
        return repository.mapper.fromCursorToList(cursor)
    }
}
