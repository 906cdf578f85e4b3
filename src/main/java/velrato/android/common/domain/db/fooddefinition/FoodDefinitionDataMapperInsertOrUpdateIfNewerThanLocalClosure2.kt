/*
 * Does the work of insertOrUpdateIfNewerThanLocal, which passes this object to withContext on
 * Dispatchers.IO. It runs the insert-or-update operation on the whole list with the flag set to
 * true and returns its Int.
 */
package velrato.android.common.domain.db.fooddefinition

import velrato.android.common.domain.db.fooddefinition.operation.InsertOrUpdateFoodDefinitions
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import kotlinx.coroutines.CoroutineScope

internal class FoodDefinitionDataMapperInsertOrUpdateIfNewerThanLocalClosure2(
    private val definitions: List<FoodDefinition>
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return InsertOrUpdateFoodDefinitions(definitions, true).executeSuspend()
    }
}
