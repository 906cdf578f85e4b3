/*
 * A suspend function object that starts a SqlQueryBuilder query on the food instance table,
 * filtering on its date column.
 */
package velrato.android.common.domain.db.foodinstance

import velrato.android.common.data.db.SqlQueryBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * Queries the food instances by their date.
 */
internal class FoodInstanceRepositoryFindBetweenDatesClosure2 : suspend (CoroutineScope) -> Any? {

    /**
     * The scope argument is never read.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val builder = SqlQueryBuilder()
        builder.from(FoodInstanceTable.TABLE)
        builder.where(FoodInstanceTable.DATE)
        throw NullPointerException()
    }
}
