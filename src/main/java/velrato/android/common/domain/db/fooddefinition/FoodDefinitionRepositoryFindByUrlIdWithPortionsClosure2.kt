/*
 * A suspend block that returns a nullable FoodDefinition, built on a food_definition query.
 */
package velrato.android.common.domain.db.fooddefinition

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import kotlinx.coroutines.CoroutineScope

internal class FoodDefinitionRepositoryFindByUrlIdWithPortionsClosure2 : suspend (CoroutineScope) -> FoodDefinition? {

    override suspend fun invoke(scope: CoroutineScope): FoodDefinition? {
        // Filters on the url_id column, not on _id or id, which are the columns the other lookups
        // use.
        val builder = SqlQueryBuilder().from("food_definition").where("url_id")
        throw NullPointerException()
    }
}
