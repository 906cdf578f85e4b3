/*
 * Does the work of the mapper's save, which passes this object to withContext on Dispatchers.IO.
 * The one definition is put into a one-element list for the insert-or-update operation, with the
 * same false flag that insertOrUpdate uses, and the operation's Int is returned.
 */
package velrato.android.common.domain.db.fooddefinition

import velrato.android.common.domain.db.fooddefinition.operation.InsertOrUpdateFoodDefinitions
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FoodDefinitionDataMapperInsertOrUpdateClosure2(
    private val mapper: FoodDefinitionDataMapper,
    private val definition: FoodDefinition
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        val definitions = listOf(definition)
        return withContext(Dispatchers.IO) {
            InsertOrUpdateFoodDefinitions(definitions, false).executeSuspend()
        }
    }
}
