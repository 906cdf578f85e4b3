/*
 * A suspend block that takes a CoroutineScope and returns Unit, so it is run only for its effects.
 */
package velrato.android.common.domain.db.fooddefinition

import kotlinx.coroutines.CoroutineScope

internal class FoodDefinitionRepositoryFindByLocalIdWithPortionsAsyncClosure2x1 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
