/*
 * Empties the club member table by calling SQLiteDatabase.delete with no where clause, and returns
 * the count it reports.
 */
package velrato.android.common.domain.db.clubmember.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.clubmember.ClubMemberTable

class DeleteAllClubMembers : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete(ClubMemberTable.tableName, null, null)
    }
}
