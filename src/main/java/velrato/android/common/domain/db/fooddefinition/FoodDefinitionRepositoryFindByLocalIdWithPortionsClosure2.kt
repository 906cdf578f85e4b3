/*
 * A suspend block over a CoroutineScope whose result type is a non-null FoodDefinition, unlike the
 * nullable lookups beside it.
 */
package velrato.android.common.domain.db.fooddefinition

import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import kotlinx.coroutines.CoroutineScope

internal class FoodDefinitionRepositoryFindByLocalIdWithPortionsClosure2 : suspend (CoroutineScope) -> FoodDefinition {

    override suspend fun invoke(scope: CoroutineScope): FoodDefinition {
        throw NullPointerException()
    }
}
