/*
 * Deletes one club's recent searches whose timestamp is earlier than a given time and returns the
 * deleted count.
 */
package velrato.android.virtuagym.domain.db.recentsearch.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchTable
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchItem

class DeleteForClubOlderThan(val clubId: Long, val timestamp: Timestamp) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        // The comparison is strict, so with timeInMillis 1000 a row at 999 is deleted and a row at
        // 1000 is kept.
        val whereClause = "club_id = $clubId AND timestamp < ${timestamp.timeInMillis}"

        return database.delete(
                RecentSearchTable.NAME,
                whereClause,
                null
        ).toInt()
    }
}
