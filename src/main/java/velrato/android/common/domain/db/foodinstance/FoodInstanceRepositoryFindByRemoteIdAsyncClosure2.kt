/*
 * A suspend function object that starts a food instance table query filtered on the remote
 * instance id.
 */
package velrato.android.common.domain.db.foodinstance

import velrato.android.common.data.db.SqlQueryBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * Find a Food Instance by its remote ID
 */
internal class FoodInstanceRepositoryFindByRemoteIdAsyncClosure2 : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val builder = SqlQueryBuilder()
        builder.from(FoodInstanceTable.TABLE)
        // inst_id is declared UNIQUE, so a non-null value matches at most one row.
        builder.where(FoodInstanceTable.REMOTE_ID)
        throw NullPointerException()
    }
}
