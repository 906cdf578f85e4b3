/*
 * Empties the club event table in one asynchronous transaction by calling SQLite delete with no
 * where clause and returning its result.
 */
package velrato.android.virtuagym.domain.db.clubevent.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.virtuagym.domain.db.clubevent.ClubEventTable

class DeleteAllClubEvents : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete(ClubEventTable.Companion.tableName, null, null)
    }
}
