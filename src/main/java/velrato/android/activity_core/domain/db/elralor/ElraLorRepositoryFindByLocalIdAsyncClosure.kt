/*
 * Loads one plan definition row by its local _id and maps it through the repository's mapper. It
 * returns null when no row matches.
 */
package velrato.android.activity_core.domain.db.elralor

import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.CoroutineScope

internal class ElraLorRepositoryFindByLocalIdAsyncClosure(
    private val localId: Long,
    private val repository: ElraLorRepository
) : suspend (CoroutineScope) -> ElraLor? {

    override suspend fun invoke(scope: CoroutineScope): ElraLor? {
            val selectQueryBuilder = SqlQueryBuilder()
                .selectAll()
                .from(ElraLorTable.tableName)
                .where(ElraLorTable.idColumn)
                .equalTo(localId)
            val cursor = SelectDatabaseOperation(selectQueryBuilder.build()).executeSuspend()
            // The id column is the table's primary key, so at most one row matches, and
            // firstOrNull yields null for an empty cursor.
            return cursor.mapCursorWithMapper(repository.elraLorMapper).firstOrNull()
    }
}
