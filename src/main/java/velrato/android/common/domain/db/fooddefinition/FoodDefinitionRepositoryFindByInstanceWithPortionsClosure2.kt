/*
 * Implements a suspend block that takes a CoroutineScope and returns a nullable FoodDefinition,
 * which is the shape withContext accepts as its body.
 */
package velrato.android.common.domain.db.fooddefinition

import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import kotlinx.coroutines.CoroutineScope

internal class FoodDefinitionRepositoryFindByInstanceWithPortionsClosure2 : suspend (CoroutineScope) -> FoodDefinition? {

    override suspend fun invoke(scope: CoroutineScope): FoodDefinition? {
        throw NullPointerException()
    }
}
