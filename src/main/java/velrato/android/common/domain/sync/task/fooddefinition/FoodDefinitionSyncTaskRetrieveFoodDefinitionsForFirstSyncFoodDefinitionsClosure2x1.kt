/*
 * Fetches the base food definitions for the user's current content language; the first-sync path
 * awaits this on the IO dispatcher and stores the result.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import kotlinx.coroutines.CoroutineScope

internal class FoodDefinitionSyncTaskRetrieveFoodDefinitionsForFirstSyncFoodDefinitionsClosure2x1(
    private val task: FoodDefinitionSyncTask,
) : suspend (CoroutineScope) -> List<FoodDefinition> {

    override suspend fun invoke(scope: CoroutineScope): List<FoodDefinition> =
        task.requester.getBase(task.requester.userDetails.contentLanguage)
}
