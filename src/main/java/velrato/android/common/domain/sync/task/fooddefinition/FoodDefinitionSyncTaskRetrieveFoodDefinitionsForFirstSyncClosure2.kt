/*
 * Fetches the base food definitions on first sync through two concurrent requests in the given
 * scope, one built by the 2x1 closure and one from the requester for the user's content language.
 * It waits for both, joins their lists and writes them through the task's data mapper. Only after
 * that insert does it set the "base_foods_synced" flag and record the sync time.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class FoodDefinitionSyncTaskRetrieveFoodDefinitionsForFirstSyncClosure2(
    private val task: FoodDefinitionSyncTask,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Logger.logWithTag("debugInfo", "Starting API request for base food definitions")

        // Captured before any request starts, so the saved sync time is no later than the moment
        // the data was fetched.
        val start = Timestamp.Factory.now().timeInMillis
        // awaitAll throws if either request fails, so neither the insert nor the flag update
        // happens.
        val foodDefinitions = listOf(
            scope.async(block = FoodDefinitionSyncTaskRetrieveFoodDefinitionsForFirstSyncFoodDefinitionsClosure2x1(task)),
            scope.async { task.requester.getBase(task.requester.userDetails.contentLanguage) },
        ).awaitAll().flatten()

        Logger.logWithTag("debugInfo", "base food definitions retrieved, starting insert")
        task.dataMapper.insertOrUpdate(foodDefinitions)

        // Reached only if the insert returned without throwing.
        VelratoAppBase.prefs.putBoolean("base_foods_synced", true)
        task.setLastSyncTime(start)
        Logger.logWithTag("debugInfo", "base food definitions inserted")
    }
}
