/*
 * Holds the body that findByLocalIdAsync hands to withContext(Dispatchers.IO), so the single-row
 * query by local _id and its mapping run on the IO dispatcher.
 */
package velrato.android.common.domain.db.fooddefinition

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import kotlinx.coroutines.CoroutineScope

internal class FoodDefinitionRepositoryFindByLocalIdAsyncClosure2(
    private val localId: Long,
    private val repository: FoodDefinitionRepository
) : suspend (CoroutineScope) -> FoodDefinition? {

    override suspend fun invoke(scope: CoroutineScope): FoodDefinition? {
        val builder = SqlQueryBuilder().from("food_definition").where("_id").equalTo(localId).limit(1)
        val cursor = SelectDatabaseOperation(builder.build()).executeSuspend()
        // Reads the repository's lateinit mapper, so injection must finish before this runs or
        // Kotlin throws on access.
        return repository.mapper.map(cursor)
    }
}
