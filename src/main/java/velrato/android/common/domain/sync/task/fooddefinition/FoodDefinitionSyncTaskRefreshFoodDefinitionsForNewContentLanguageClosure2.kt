/*
 * Resets the stored sync time to 0, then loads the base definitions for the user's current content
 * language and inserts or updates them locally.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import kotlinx.coroutines.CoroutineScope

internal class FoodDefinitionSyncTaskRefreshFoodDefinitionsForNewContentLanguageClosure2(
    private val task: FoodDefinitionSyncTask,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        task.setLastSyncTime(0L)
        val foodDefinitions = task.requester.getBase(task.requester.userDetails.contentLanguage)
        task.dataMapper.insertOrUpdate(foodDefinitions)
    }
}
