/*
 * A suspend block that returns a FoodDefinition list from a food_definition query on the
 * user_id_owner column.
 */
package velrato.android.common.domain.db.fooddefinition

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import kotlinx.coroutines.CoroutineScope

internal class FoodDefinitionRepositoryFindMyMealsAsyncClosure2 : suspend (CoroutineScope) -> List<FoodDefinition> {

    override suspend fun invoke(scope: CoroutineScope): List<FoodDefinition> {
        // Filters by owner, not by an id column, so more than one row may match.
        val builder = SqlQueryBuilder().from("food_definition").where("user_id_owner")
        throw NullPointerException()
    }
}
