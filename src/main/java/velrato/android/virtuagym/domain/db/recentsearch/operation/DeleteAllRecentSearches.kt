/*
 * Clears the whole recent_search table for every club, because the null where clause matches all
 * rows, and returns the deleted count.
 */
package velrato.android.virtuagym.domain.db.recentsearch.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchTable
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchItem

class DeleteAllRecentSearches : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete(RecentSearchTable.NAME, null, null).toInt()
    }
}
