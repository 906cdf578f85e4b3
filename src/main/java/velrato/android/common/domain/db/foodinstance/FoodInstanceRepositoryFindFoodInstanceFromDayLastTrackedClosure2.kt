package velrato.android.common.domain.db.foodinstance

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import kotlinx.coroutines.CoroutineScope

/**
 * Queries the most recently dated food instance that was eaten and not deleted.
 *
 * Our query:
 * SELECT * FROM `food_instance` WHERE `food_instance`.`eaten` = '1' AND `food_instance`.`deleted` = '0' ORDER BY date DESC Limit 0,1;
 */
internal class FoodInstanceRepositoryFindFoodInstanceFromDayLastTrackedClosure2 : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // One builder per call; its clauses are added in order and joined into one statement.
        val builder = SqlQueryBuilder()
        builder.from(FoodInstanceTable.TABLE)
        // only search on eaten foods and not on deleted ones
        builder.where(FoodInstanceTable.EATEN)
        // Eaten is stored as an INTEGER flag, so 1 marks eaten rows.
        builder.equalTo(1)
        builder.and(FoodInstanceTable.DELETED)
        // Rows flagged deleted stay in the table, so 0 keeps them out of the result.
        builder.equalTo(0)
        // order the results by date in Descending order so we get the newer ones first
        builder.orderBy("${FoodInstanceTable.DATE} DESC")
        // Only the newest row is kept. Rows that share the same date come back in no fixed order,
        // so any one of them may be returned.
        builder.limit(1)
        // The statement is built only after every clause is added, because later clauses would not
        // be in it.
        val query = builder.build()
        val cursor = SelectDatabaseOperation(query).execute()
        throw NullPointerException()
    }
}
