/*
 * A suspend function object that starts a food instance table query filtered on the remote food
 * id.
 */
package velrato.android.common.domain.db.foodinstance

import velrato.android.common.data.db.SqlQueryBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * Find Food Instances by their remote food definition ID
 */
internal class FoodInstanceRepositoryFindByRemoteFoodDefitionIdAsyncClosure2 : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val builder = SqlQueryBuilder()
        builder.from(FoodInstanceTable.TABLE)
        // REMOTE_FOOD_ID names the food_id column, which is declared TEXT.
        builder.where(FoodInstanceTable.REMOTE_FOOD_ID)
        throw NullPointerException()
    }
}
