package velrato.android.common.domain.db.fooddefinition

import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.db.fooddefinition.operation.DeleteFoodDefinitions
import velrato.android.common.domain.db.fooddefinition.operation.InsertOrUpdateFoodDefinitions
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes food definitions to the local database through the food definition operations.
 */
class FoodDefinitionDataMapper @Inject constructor() : DataMapper() {

    /** Inserts the new definitions and updates the stored ones (matched by remote id). */
    suspend fun insertOrUpdate(definitions: List<FoodDefinition>): Int = withContext(Dispatchers.IO) {
        InsertOrUpdateFoodDefinitions(definitions, false).executeSuspend()
    }

    /** Like insertOrUpdate, but skips a definition whose stored copy is not older. */
    suspend fun insertOrUpdateIfNewerThanLocal(definitions: List<FoodDefinition>): Int =
        withContext(Dispatchers.IO, FoodDefinitionDataMapperInsertOrUpdateIfNewerThanLocalClosure2(definitions))

    /** Stores one definition; it gets its local id when it is new. */
    suspend fun save(definition: FoodDefinition): Int =
        withContext(Dispatchers.IO, FoodDefinitionDataMapperInsertOrUpdateClosure2(this, definition))

    /** Removes the definition's row (by its local id). */
    suspend fun delete(definition: FoodDefinition): Int =
        DeleteFoodDefinitions(mutableListOf(definition)).executeSuspend()
}
