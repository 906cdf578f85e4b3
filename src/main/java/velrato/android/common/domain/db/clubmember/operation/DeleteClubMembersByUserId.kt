/*
 * Deletes the club member rows tied to one user's id and returns how many rows
 * SQLiteDatabase.delete reports removed.
 */
package velrato.android.common.domain.db.clubmember.operation

import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.clubmember.ClubMemberTable
import velrato.android.common.domain.model.user.User

class DeleteClubMembersByUserId(val user: User) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        val table = ClubMemberTable.tableName
        // The selection and the argument array are both built from user.id, so they must change
        // together if the filter changes.
        val whereClause = AsyncDatabaseOperation.buildIdSelection(ClubMemberTable.userIdColumn, user.id)

        return database.delete(table, whereClause, AsyncDatabaseOperation.longArgs(user.id))
    }
}
