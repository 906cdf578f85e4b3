/*
 * Empties the banner table by calling delete with no where clause and no arguments, which matches
 * every row.
 */
package velrato.android.common.domain.db.banner.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.banner.BannerTable

class DeleteAllBanners : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        return database.delete(BannerTable.tableName, null, null)
    }
}
