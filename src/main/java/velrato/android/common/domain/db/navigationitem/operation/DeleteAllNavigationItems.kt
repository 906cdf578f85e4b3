/*
 * Empties the navigation_item table; passing a null where clause deletes every row, and the
 * returned count is how many rows went.
 */
package velrato.android.common.domain.db.navigationitem.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.navigationitem.NavigationItemTable

class DeleteAllNavigationItems : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete(NavigationItemTable.tableName, null, null)
    }
}
