/*
 * Starts two steps as concurrent children of the scope it is given, then waits for both. The first
 * step passes the updated definition, the old client id and the old and new remote ids to
 * SetRemoteDefinitionId and yields that operation's Int. The second step is described by its own
 * comment.
 */
package velrato.android.common.domain.db.fooddefinition

import velrato.android.common.domain.db.fooddefinition.operation.SetRemoteDefinitionId
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class FoodDefinitionDataMapperSetRemoteIdAndCleanClosure2(
    private val updatedDefinition: FoodDefinition,
    private val oldFoodDefinitionClientId: String,
    private val oldRemoteId: String,
    private val newRemoteId: String,
    private val mapper: FoodDefinitionDataMapper
) : suspend (CoroutineScope) -> List<Int> {

    override suspend fun invoke(scope: CoroutineScope): List<Int> {
        // awaitAll suspends until both deferred values complete and returns their Ints in list
        // order, with the SetRemoteDefinitionId result first. If either step fails, awaitAll
        // rethrows that failure instead of returning a list.
        return listOf(
            scope.async {
                SetRemoteDefinitionId(
                    updatedDefinition,
                    oldFoodDefinitionClientId,
                    oldRemoteId,
                    newRemoteId
                ).executeSuspend()
            },
            scope.async {
                // The mapper's foodInstanceDataMapper is never initialized, so this step always fails.
                throw UninitializedPropertyAccessException(
                    "lateinit property foodInstanceDataMapper has not been initialized"
                )
            }
        ).awaitAll()
    }
}
