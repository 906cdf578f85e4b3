/*
 * Deletes only the navigation items whose club_id equals the given club and returns how many rows
 * went, so a club with no items yields 0.
 */
package velrato.android.common.domain.db.navigationitem.operation

import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.navigationitem.NavigationItemTable

class DeleteAllNavigationItemsForClub(private val clubId: Long) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        // The selection and its argument are built from the same clubId, so the condition and its
        // value stay paired.
        val selection = AsyncDatabaseOperation.buildIdSelection(
                NavigationItemTable.clubIdColumn, clubId)
        val selectionArgs = AsyncDatabaseOperation.longArgs(clubId)
        return database.delete(NavigationItemTable.tableName, selection, selectionArgs)
    }
}
