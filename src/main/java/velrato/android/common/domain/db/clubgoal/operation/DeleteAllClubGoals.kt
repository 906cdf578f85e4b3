/*
 * Deletes every club goal row in one transaction and returns the number of rows that the delete
 * reports.
 */
package velrato.android.common.domain.db.clubgoal.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.clubgoal.ClubGoalTable

class DeleteAllClubGoals : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete(ClubGoalTable.TNAME, null, null)
    }
}
