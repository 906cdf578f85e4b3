/*
 * A suspend function object that starts a food instance table query filtered on the row id.
 */
package velrato.android.common.domain.db.foodinstance

import velrato.android.common.data.db.SqlQueryBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * Find a Food Instance by its local ID
 */
internal class FoodInstanceRepositoryFindByLocalIdAsyncClosure2 : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val builder = SqlQueryBuilder()
        builder.from(FoodInstanceTable.TABLE)
        // Passes the literal column name rather than a FoodInstanceTable constant.
        builder.where("_id")
        throw NullPointerException()
    }
}
