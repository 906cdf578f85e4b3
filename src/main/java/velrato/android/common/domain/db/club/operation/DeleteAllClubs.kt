/*
 * Deletes every row of the club table by passing a null selection, and returns the number of rows
 * deleted.
 */
package velrato.android.common.domain.db.club.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.club.ClubTable

class DeleteAllClubs : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete(ClubTable.tableName, null, null)
    }
}
