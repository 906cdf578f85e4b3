/*
 * Looks up one group in the fitgroup table by its remote group id and maps the row to a Group with
 * the injected mapper.
 */
package velrato.android.virtuagym.domain.db.group

import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.group.GroupMapper
import velrato.android.common.extensions.mapCursorWithMapper
import javax.inject.Inject

class GroupRepository @Inject constructor() : Repository<Group>() {

    @Inject lateinit var groupMapper: GroupMapper

    suspend fun findByRemoteId(remoteId: Int): Group? {
        // limit(1) keeps the result to at most one row, even if several rows share the same
        // group_id.
        val query = SqlQueryBuilder()
            .from("fitgroup")
            .where("group_id")
            .equalTo(remoteId)
            .limit(1)
            .build()
        val cursor = SelectDatabaseOperation(query)
            .executeSuspend()

        // firstOrNull yields null when no row matches the remote id.
        return cursor.mapCursorWithMapper(groupMapper).firstOrNull()
    }
}
