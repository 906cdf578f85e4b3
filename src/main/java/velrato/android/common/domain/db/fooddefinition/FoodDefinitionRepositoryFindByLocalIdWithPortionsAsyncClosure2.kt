/*
 * A suspend block over a CoroutineScope that yields a nullable FoodDefinition and sets up separate
 * holders for a definition and its portion list.
 */
package velrato.android.common.domain.db.fooddefinition

import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.model.foodportion.FoodPortion
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class FoodDefinitionRepositoryFindByLocalIdWithPortionsAsyncClosure2 : suspend (CoroutineScope) -> FoodDefinition? {

    override suspend fun invoke(scope: CoroutineScope): FoodDefinition? {
        val foodDefinition = AtomicReference<FoodDefinition?>()
        // The portion holder starts with an empty list, while the definition holder starts as
        // null.
        val portions = AtomicReference<List<FoodPortion>?>(ArrayList())
        throw NullPointerException()
    }
}
