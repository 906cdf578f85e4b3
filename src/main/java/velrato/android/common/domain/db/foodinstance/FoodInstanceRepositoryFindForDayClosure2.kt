package velrato.android.common.domain.db.foodinstance

import velrato.android.common.data.db.SqlQueryBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * Queries the food instances of a day by their date.
 */
internal class FoodInstanceRepositoryFindForDayClosure2 : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A new builder per call keeps this query separate from others.
        val builder = SqlQueryBuilder()
        builder.from(FoodInstanceTable.TABLE)
        // Filters on date, which is NOT NULL, so every row can be compared.
        builder.where(FoodInstanceTable.DATE)
        throw NullPointerException()
    }
}
