/*
 * Finds a food definition by remote id, then sets its portions from findPortionsByLocalIdAsync,
 * keyed by the definition's local id.
 */
package velrato.android.common.domain.db.fooddefinition

import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import kotlinx.coroutines.CoroutineScope

internal class FoodDefinitionRepositoryFindByRemoteIdWithPortionsClosure2(
    private val repository: FoodDefinitionRepository,
    private val remoteId: String
) : suspend (CoroutineScope) -> FoodDefinition? {

    override suspend fun invoke(scope: CoroutineScope): FoodDefinition? {
        // Returns null when no row matches, so the portion query never runs.
        val foodDefinition = repository.findByRemoteIdAsync(remoteId) ?: return null
        val portions = repository.findPortionsByLocalIdAsync(foodDefinition.localId!!)
        foodDefinition.portions = portions
        return foodDefinition
    }
}
